/*
 * Builds a form dialog headed "TSL" that shows a fixed tree of nested sections with hard-coded
 * Lithuanian titles and descriptions. The outer section carries a toolbar with one image button
 * that opens a manually activated tooltip attached to that section. Each section's body is a
 * composite created with the section as parent and registered with setClient, and the next section
 * is created inside that composite, giving three levels; the innermost composite is empty. No data
 * is loaded, and nothing is shared outside the form.
 */
package lt.meltelix.signa.desktop.dialogs;

import lt.meltelix.signa.desktop.Images;

import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class TrustServiceStatusListDialog extends FormDialog {

	private IManagedForm managedForm;
	
	public TrustServiceStatusListDialog(Shell shell) {
		super(shell);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		this.managedForm = managedForm;
		ScrolledForm form = managedForm.getForm();
		FormToolkit toolkit = managedForm.getToolkit();
		
		// The body uses GridLayout so the wrapper composite can take GridData FILL_BOTH and fill
		// the form; inside it, TableWrapLayout lets the long section descriptions wrap.
		GridLayout layout = new GridLayout();
		form.getBody().setLayout(layout);
		toolkit.decorateFormHeading(form.getForm());
		
		form.setText("TSL");
		
		Composite tslComposite = toolkit.createComposite(form.getBody(), SWT.NONE);
		TableWrapLayout tableWrapLayout = new TableWrapLayout();
		tslComposite.setLayout(tableWrapLayout);
		tslComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Section section1 = toolkit.createSection(tslComposite, 450);
		section1.setLayoutData(new TableWrapData(256));
		section1.setText("EU: Europos Komisija");
		section1.setDescription("EU:Sąrašas, kuriame, vadovaujantis 2009 m. spalio 16 d. Komisijos sprendimo 2009/767/EB, kuriuo pagal Europos Parlamento ir Tarybos direktyvą 2006/123/EB dėl paslaugų vidaus rinkoje nustatomos priemonės procedūroms, atliekamoms naudojantis elektroninėmis priemonėmis ir kontaktinių centrų paslaugomis, palengvinti, iš dalies pakeisto Komisijos sprendimu 2010/425/ES, 2 straipsnio 4 dalimi, pateikiama Komisijos sprendimo 2009/767/EB 2 straipsnio 3 dalyje nurodyta valstybių narių perduota informacija.");
		
		// The third argument true makes activation manual, so the tooltip does not appear on hover
		// and shows only through the toolbar item; its content comes from createToolTipContentArea
		// below.
		final ToolTip tooltip = new ToolTip(section1, 0, true) {
			@Override
			protected Composite createToolTipContentArea(Event event, Composite parent) {
				return null;
			}
		};
		// Keeps the tooltip open when the mouse is pressed inside it.
		tooltip.setHideOnMouseDown(false);
		
		final ToolBar toolBar = new ToolBar (section1, SWT.NONE);
		// Placing the toolbar as the section's text client puts it in the section's title row.
		section1.setTextClient(toolBar);
		
		final ToolItem item = new ToolItem (toolBar, SWT.PUSH);
		item.setImage(Images.getInstance().getImage(Images.Icon.DLG_MOBILE_SIGNING));
		
		item.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				// show takes a position relative to the control the tooltip belongs to, so (0, 0)
				// is the top-left corner of section1.
				tooltip.show(new Point(0, 0));
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		
		// The body of section1; section2 is created inside it, which is how the sections nest.
		Composite tslCompositeLT = toolkit.createComposite(section1);		
		tslCompositeLT.setLayout(new TableWrapLayout());
		section1.setClient(tslCompositeLT);
		
		Section section2 = toolkit.createSection(tslCompositeLT, 450);
		section2.setLayoutData(new TableWrapData(256));
		section2.setText("LT: Lietuvos Respublikos ryšių reguliavimo tarnyba");		
		section2.setDescription("LT:Sertifikavimo paslaugų teikėjų, kuriuos, siekdama užtikrinti atitinkamų Direktyvos 1999/93/EB ir ją įgyvendinančių nurodytos valstybės narės teisės aktų nuostatų laikymąsi, prižiūri ir (arba) yra akreditavusi nurodyta valstybė narė, teikiamų sertifikavimo paslaugų priežiūros ir (arba) akreditacijos statuso sąrašas.");
		
		Composite compositeLT = toolkit.createComposite(section2);
		compositeLT.setLayout(new TableWrapLayout());
		section2.setClient(compositeLT);
				
		// Third and innermost level; the composite set as its client gets no children.
		Section section3 = toolkit.createSection(compositeLT, 514);
		section3.setLayoutData(new TableWrapData(256));
		section3.setText("Valstybės įmonė Registrų centras");
		
		Composite compositeRC = toolkit.createComposite(section3);
		compositeRC.setLayout(new TableWrapLayout());
		section3.setClient(compositeRC);
		
	}
}
