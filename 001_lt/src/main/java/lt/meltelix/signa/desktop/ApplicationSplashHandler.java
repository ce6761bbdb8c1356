/*
 * Extends the platform splash handler to draw the product's "startupAboutText" property as text
 * over the splash content, at a fixed pixel position.
 */
package lt.meltelix.signa.desktop;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.splash.EclipseSplashHandler;

/**
 * Custom splash displayed while the application is starting up
 */
public class ApplicationSplashHandler extends EclipseSplashHandler
{
    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.splash.AbstractSplashHandler#init(org.eclipse.swt.widgets.Shell)
     */
    @Override
    public void init(Shell splash)
    {
        // super.init builds the splash content that the paint listener below is attached to, so it
        // must run first.
        super.init(splash);
        // position of the startup about text
        Point point = new Point(366, 100);
        IProduct product = Platform.getProduct();
        final String text = product != null ? product.getProperty("startupAboutText") : null;
        // With no product, or a product without the property, no listener is added and the splash
        // stays unchanged.
        if (text != null)
        {
            final Point position = point;
            getContent().addPaintListener(new PaintListener()
            {
                public void paintControl(PaintEvent e)
                {
                    e.gc.setForeground(getForeground());
                    // Drawn on every paint with a transparent background (true), so the text
                    // overlays the image at x 366, y 100.
                    e.gc.drawText(text, position.x, position.y, true);
                }
            });
        }
    }

}
