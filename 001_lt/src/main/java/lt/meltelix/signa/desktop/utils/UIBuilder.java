/*
 * Static helpers that join strings into ids and window titles and create SWT form widgets styled
 * by a FormToolkit or the JFace bold default font.
 */
package lt.meltelix.signa.desktop.utils;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public final class UIBuilder {
	/**
	 * Cannot be instantiated.
	 */
	private UIBuilder() {
	}
	
	/**
	 * Joins the chunks with dots, e.g. ("menu", "file", "open") gives "menu.file.open"; with no
	 * chunks the result is an empty string.
	 */
	public static String makeResourceId(String... chunks) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < chunks.length; i++) {
			if (i > 0) {
				builder.append(".");
			}
			builder.append(chunks[i]);
		}
		return builder.toString();
	}
	
	/**
	 * Same joining with " - ", e.g. ("Editor", "a.txt") gives "Editor - a.txt".
	 */
	public static String formatWindowTitle(String... chunks) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < chunks.length; i++) {
			if (i > 0) {
				builder.append(" - ");
			}
			builder.append(chunks[i]);
		}
		return builder.toString();
	}
	
	public static String createLink(String name) {
		return "<a>" + name + "</a>";
	}
	
	public static Label createBoldLabel(Composite parent, int style, String text) {
		Label label = new Label(parent, style);
		
		// The bold font belongs to the JFace font registry, so it must not be disposed along with
		// the label.
		label.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
		label.setText(text);
		return label;
	}
	
	public static void setBoldFont(Label label) {
		label.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
	}
	
	/**
	 * widthHint sets the preferred width, while FILL together with grabbing excess space lets the
	 * field stretch wider in a GridLayout.
	 */
	public static Text createGridText(Composite parent, FormToolkit toolkit, String value, int width, int style) {
		Text result = toolkit.createText(parent, value, style);
		GridData dt = new GridData();
		dt.widthHint = width;
		dt.horizontalAlignment = GridData.FILL;
		dt.grabExcessHorizontalSpace = true;
		result.setLayoutData(dt);
		return result;
	}

	public static DateTime createDateTime(Composite parent, FormToolkit toolkit, int style) {
		// The toolkit's border style is OR-ed into the caller's style, and adapt applies the
		// toolkit's colours.
		DateTime result = new  DateTime(parent, style | toolkit.getBorderStyle());
		toolkit.adapt(result);
		return result;
	}

	public static Combo createCombo(Composite parent, FormToolkit toolkit, int style) {
		Combo result = new Combo(parent, style | toolkit.getBorderStyle());
		toolkit.adapt(result);
		return result;
	}
	
	
	/**
	 * The layout data must be GridData. Setting exclude makes GridLayout skip the hidden control
	 * so it leaves no gap, but the parent needs a new layout pass to show the change.
	 */
	public static void setVisible(Control control, boolean visible) {
		((GridData)control.getLayoutData()).exclude = !visible;
		control.setVisible(visible);
	}

}
