/*
 * Shows a read-only JFace dialog that describes one X.509 certificate, with a General tab summary,
 * a Detail tab with a field tree, and an optional Certification tab with the issuing chain.
 * Callers must call setCertificate before the dialog is opened, because it fills the certificate,
 * its parsed extensions and the validity status that createDialogArea reads. setCertificatePath is
 * optional; when no path is set, the third tab is not built. The build* helpers each turn the
 * certificate into Forms markup or TreeNode arrays, which createDialogArea hands to FormText
 * widgets and tree viewers. Opening a certificate from the path tree starts a nested instance of
 * this dialog with a shortened path.
 */
package lt.meltelix.signa.desktop.dialogs;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.api.certificate.extension.CertificatePolicies;
import lt.meltelix.pki.signatures.api.certificate.extension.NetscapeExtension;
import lt.meltelix.pki.signatures.api.certificate.extension.ExtensionBase;
import lt.meltelix.pki.signatures.certificate.X509CertificateExtensions;
import lt.meltelix.pki.signatures.certificate.X509CertificateExtensions.ExtensionImpl;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.localization.DataFormats;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.signa.desktop.ApplicationResources;
import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.Images;
import lt.meltelix.signa.desktop.Images.Icon;
import lt.meltelix.signa.desktop.utils.StringUtils;
import lt.meltelix.signa.desktop.utils.UIBuilder;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.TreeNodeContentProvider;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledFormText;

public class CertificateInfoDialog extends Dialog implements Localizable {

  /**
   * Validity outcome of the certificate at the time it is set, pairing the icon shown in the
   * General tab header with the resource key of the status text.
   */
  public enum CertificateStatus {
    VALID(Icon.CERTIFICATE_OK, UIBuilder.makeResourceId("Certificate", "Status", "valid")),
    NOT_YET_VALID(Icon.CERTIFICATE_WARNING, UIBuilder.makeResourceId("Certificate", "Status", "notYetValid")),
    EXPIRED(Icon.CERTIFICATE_WARNING, UIBuilder.makeResourceId("Certificate", "Status", "expired"));

    Icon icon;
    String textResource;

    private CertificateStatus(Icon icon, String textResource) {
      this.icon = icon;
      this.textResource = textResource;
    }

    public Icon getImageResource() {
      return icon;
    }

    public String getTextResource() {
      return textResource;
    }
  };

  /**
   * Value held by each Detail tab tree node: title and value form the tree label, and details,
   * when present, is Forms markup shown in the lower pane instead of the plain value.
   */
  private static class CertDetailTreeNodeData {
    private String title;
    private String value;
    private String details;

    private CertDetailTreeNodeData(String title, String value) {
      this(title, value, null);
    }

    private CertDetailTreeNodeData(String title, String value, String details) {
      this.title = title;
      this.value = value;
      this.details = details;
    }

    /**
     * Joins both parts as "title: value" when both are set, e.g. "Not before: <date>"; otherwise
     * returns whichever one is non-null, and null when both are null.
     */
    @Override
    public String toString() {
      if (title != null && value != null) {
        return new StringBuilder(title).append(": ").append(value).toString();
      }
      else {
        return title != null ? title : value;
      }
    }
  }

  /**
   * Labels Detail tab nodes, using a folder icon for any node with children and a field icon for
   * leaves; the text comes from the node value's toString, so both plain String group titles and
   * CertDetailTreeNodeData work.
   */
  private static class CertDetailTreeLabelProvider extends BaseLabelProvider implements ILabelProvider {

    @Override
    public Image getImage(Object element) {
      TreeNode node = (TreeNode)element;
      return Images.getInstance().getImage(node.hasChildren() ? Icon.FOLDER : Icon.CERTIFICATE_FIELD);
    }

    @Override
    public String getText(Object element) {
      TreeNode node = (TreeNode)element;
      return node.getValue().toString();
    }
  }

  /**
   * Labels Certification tab nodes, whose values are always X509Certificate objects placed there
   * by buildPathNodes, by showing the subject name.
   */
  private static class CertPathTreeLabelProvider extends BaseLabelProvider implements ILabelProvider {
    @Override
    public Image getImage(Object element) {
      return Images.getInstance().getImage(Icon.SIGNATURE_OK);
    }

    @Override
    public String getText(Object element) {
      TreeNode node = (TreeNode)element;
      return X509CertificateUtils.getSubjectName((X509Certificate)node.getValue());
    }
  }

  private X509Certificate certificate;
  private CertificateStatus status;
  private List<X509Certificate> certificatePath;
  private X509CertificateExtensions extensions;

  /**
   * Resource bundle chosen by the runtime class; all dialog strings and certificate field titles
   * come from it.
   */
  private LocalizedResources localizer = LocalizedResources.getBundle(getClass());

  public CertificateInfoDialog(Shell parentShell) {
    super(parentShell);
  }

  /**
   * Stores the certificate, parses its extensions once for the Detail tab, and records its status.
   * checkValidity compares against the current time and throws one of the two caught exceptions
   * when the certificate is out of range. For example, a certificate whose notAfter has passed
   * becomes EXPIRED.
   */
  public void setCertificate(X509Certificate certificate) throws IOException {
    this.certificate = certificate;
    this.extensions = new X509CertificateExtensions(certificate);
    try {
      certificate.checkValidity();
      status = CertificateStatus.VALID;
    }
    catch (CertificateExpiredException exc) {
      status = CertificateStatus.EXPIRED;
    }
    catch (CertificateNotYetValidException exc) {
      status = CertificateStatus.NOT_YET_VALID;
    }
  }

  /**
   * Chain to show in the Certification tab; buildPathNodes makes the last element the root of the
   * tree. A null list leaves that tab out.
   */
  public void setCertificatePath(List<X509Certificate> certificatePath) throws IOException {
    this.certificatePath = certificatePath;
  }

  /**
   * Builds all tabs in one pass, so the certificate must already be set. Each tab page is a
   * Composite set as the TabItem's control. The General tab stacks the header, purposes, info
   * panel and policies, split by separators; only the policies panel grabs the extra vertical
   * space.
   */
  @Override
  protected Control createDialogArea(final Composite parent) {
    final Composite result = (Composite)super.createDialogArea(parent);
    final FormToolkit toolkit = new FormToolkit(parent.getDisplay());

    final TabFolder tabs = new TabFolder(result, SWT.NONE);
    tabs.setLayoutData(new GridData(GridData.FILL_BOTH));

    // general tab
    TabItem tabItem = new TabItem(tabs, SWT.NONE);
    tabItem.setText(localizer.getString(UIBuilder.makeResourceId("Dialog", "GeneralTab", "title")));
    tabItem.setToolTipText(localizer.getString(UIBuilder.makeResourceId("Dialog", "GeneralTab", "tip")));

    Composite tabPage = new Composite(tabs, SWT.NONE);
    tabPage.setLayoutData(new GridData(GridData.FILL_BOTH));
    tabItem.setControl(tabPage);
    tabPage.setLayout(new GridLayout());

    Composite panel = toolkit.createComposite(tabPage, SWT.BORDER);
    panel.setLayoutData(new GridData(GridData.FILL_BOTH));
    panel.setLayout(new GridLayout());

    Composite headerPanel = toolkit.createComposite(panel);
    headerPanel.setLayoutData(new GridData());
    GridLayout l = new GridLayout();
    l.numColumns = 2;
    headerPanel.setLayout(l);

    Label label = toolkit.createLabel(headerPanel, null);
    label.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
    // The status icon comes from the value that setCertificate computed, so calling this before
    // setCertificate would fail on a null status.
    label.setImage(Images.getInstance().getImage(status.getImageResource()));

    FormText formText = toolkit.createFormText(headerPanel, false);
    GridData gd = new GridData(SWT.LEFT, SWT.CENTER, true, false);
    gd.horizontalIndent = 5;
    formText.setLayoutData(gd);
    // The text is parsed as Forms markup (parseTags true) without turning plain URLs into links.
    formText.setText(buildHeaderHtml(), true, false);

    label = toolkit.createSeparator(panel, SWT.HORIZONTAL);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    label.setLayoutData(gd);

    Composite purposesPanel = toolkit.createComposite(panel);
    purposesPanel.setLayoutData(new GridData());
    purposesPanel.setLayout(new GridLayout());

    formText = toolkit.createFormText(purposesPanel, false);
    formText.setParagraphsSeparated(false);
    formText.setText(buildPurposesHtml(), true, false);

    label = toolkit.createSeparator(panel, SWT.HORIZONTAL);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    label.setLayoutData(gd);

    createInfoPanel(toolkit, panel);

    label = toolkit.createSeparator(panel, SWT.HORIZONTAL);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    label.setLayoutData(gd);

    Composite policiesPanel = toolkit.createComposite(panel);
    policiesPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    policiesPanel.setLayout(new GridLayout());

    // Policies can be long, so they sit in a vertically scrolling form text that fills the rest of
    // the panel.
    ScrolledFormText sft = new ScrolledFormText(policiesPanel, SWT.V_SCROLL, false);
    toolkit.adapt(sft);
    sft.setLayoutData(new GridData(GridData.FILL_BOTH));

    formText = toolkit.createFormText(sft, false);
    sft.setFormText(formText);
    formText.setParagraphsSeparated(false);
    formText.setText(buildPoliciesHtml(), true, false);
    // Policy CPS pointers are rendered as links by buildPoliciesHtml; activating one opens its
    // href in an external workbench browser. Any failure is logged instead of thrown, so the
    // dialog stays open.
    formText.addHyperlinkListener(new HyperlinkAdapter() {

      @Override
      public void linkActivated(HyperlinkEvent e) {
        try {
          IWorkbenchBrowserSupport browserSupport = PlatformUI.getWorkbench().getBrowserSupport();
          IWebBrowser browser = browserSupport.createBrowser(IWorkbenchBrowserSupport.AS_EXTERNAL, "aCustomId", "url", "url");
          browser.openURL(new URL(e.getHref().toString()));
        }
        catch (Exception exc) {
          ApplicationStatus.logError(exc);
        }

      }
    });

    // detail tab
    tabItem = new TabItem(tabs, SWT.NONE);
    tabItem.setText(localizer.getString(UIBuilder.makeResourceId("Dialog", "DetailTab", "title")));
    tabItem.setToolTipText(localizer.getString(UIBuilder.makeResourceId("Dialog", "DetailTab", "tip")));

    tabPage = new Composite(tabs, SWT.NONE);
    tabItem.setControl(tabPage);
    tabPage.setLayout(new GridLayout());

    // Vertical sash with the field tree above and the detail text below; the weights set later
    // give the tree 70% of the height.
    SashForm sf = new SashForm(tabPage, SWT.VERTICAL);
    sf.setLayoutData(new GridData(GridData.FILL_BOTH));
    sf.setLayout(new GridLayout());

    Composite c = new Composite(sf, SWT.BORDER);
    c.setLayout(new FillLayout());
    TreeViewer tree = new TreeViewer(c, SWT.NONE);

    c = new Composite(sf, SWT.BORDER);
    c.setLayout(new FillLayout());
    final ScrolledFormText detailsScroll = new ScrolledFormText(c, false);
    toolkit.adapt(detailsScroll);
    final FormText detailsText = toolkit.createFormText(detailsScroll, false);
    detailsScroll.setFormText(detailsText);
    // Whitespace is kept as is and a fixed-width text font is used, so hex dumps and multi-line
    // values keep their layout.
    detailsText.setWhitespaceNormalized(false);
    detailsText.setFont(JFaceResources.getTextFont());

    tree.setContentProvider(new TreeNodeContentProvider());
    tree.setLabelProvider(new CertDetailTreeLabelProvider());
    tree.setInput(buildDetailNodes());
    // Each new selection first clears the lower pane, so a node without data, such as a group
    // title stored as a plain String, leaves it empty. A node with details markup is parsed with
    // tags and URL expansion; otherwise the plain value is shown as literal text.
    tree.addSelectionChangedListener(new ISelectionChangedListener() {

      @Override
      public void selectionChanged(SelectionChangedEvent event) {
        detailsText.setText(null, false, false);
        ISelection selection = event.getSelection();
        if (selection != null) {
          TreeNode selectedNode = (TreeNode)((TreeSelection)selection).getFirstElement();
          if (selectedNode != null) {
            Object value = selectedNode.getValue();
            if (value instanceof CertDetailTreeNodeData) {
              CertDetailTreeNodeData details = (CertDetailTreeNodeData)value;
              if (details.details != null) {
                detailsText.setText(details.details, true, true);
              }
              else {
                detailsText.setText(details.value, false, false);
              }
            }
          }
        }

        // Recomputes the scrolled content size after the text changes so the scroll bars match the
        // new content.
        detailsScroll.reflow(true);
      }
    });

    // Expanding only after setInput shows every group open when the tab first appears.
    tree.expandAll();
    sf.setWeights(new int[] { 7, 3 });

    // The Certification tab exists only when a path was supplied through setCertificatePath.
    if (certificatePath != null) {

      // certification path
      tabItem = new TabItem(tabs, SWT.NONE);
      tabItem.setText(localizer.getString(UIBuilder.makeResourceId("Dialog", "CertificationTab", "title")));
      tabItem.setToolTipText(localizer.getString(UIBuilder.makeResourceId("Dialog", "CertificationTab", "tip")));

      tabPage = new Composite(tabs, SWT.NONE);
      tabItem.setControl(tabPage);
      tabPage.setLayout(new GridLayout());

      c = new Composite(tabPage, SWT.BORDER);
      c.setLayout(new FillLayout());
      c.setLayoutData(new GridData(GridData.FILL_BOTH));

      final TreeViewer pathTree = new TreeViewer(c, SWT.NONE);

      Composite bc = new Composite(tabPage, SWT.RIGHT);
      bc.setLayout(new GridLayout());
      GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
      gridData.grabExcessHorizontalSpace = true;
      bc.setLayoutData(gridData);

      // Starts disabled until a selection enables it; it opens the selected chain certificate in a
      // nested dialog.
      final Button button = new Button(bc, SWT.PUSH);
      button.setEnabled(false);
      button
          .setText(localizer.getString(UIBuilder.makeResourceId("CertificationTab", "ViewCertificate", "label")));
      button.addSelectionListener(new SelectionAdapter() {

        @Override
        @SuppressWarnings("synthetic-access")
        public void widgetSelected(SelectionEvent e) {
          ISelection selection = pathTree.getSelection();
          if (selection != null) {
            X509Certificate certificate = (X509Certificate)(((TreeNode)(((TreeSelection)selection)
                .getFirstElement())).getValue());
            showCertificateDialog(certificate);
          }
        }
      });

      pathTree.setContentProvider(new TreeNodeContentProvider());
      pathTree.setLabelProvider(new CertPathTreeLabelProvider());
      pathTree.setInput(buildPathNodes());
      // The button is enabled only for nodes that have children. In the chain built by
      // buildPathNodes, that is every certificate except the deepest one, which is the first list
      // element.
      pathTree.addSelectionChangedListener(new ISelectionChangedListener() {

        @Override
        public void selectionChanged(SelectionChangedEvent event) {
          boolean enabled = false;
          ISelection selection = event.getSelection();
          if (selection != null) {
            TreeNode selectedNode = (TreeNode)((TreeSelection)selection).getFirstElement();
            enabled = selectedNode.hasChildren();
          }
          button.setEnabled(enabled);
        }
      });
      // Double-clicking follows the same rule as the button, so the deepest node does not open a
      // nested dialog.
      pathTree.addDoubleClickListener(new IDoubleClickListener() {

        @Override
        public void doubleClick(DoubleClickEvent event) {
          ISelection selection = event.getSelection();
          if (selection != null) {
            TreeNode selectedNode = (TreeNode)((TreeSelection)selection).getFirstElement();
            if (selectedNode.hasChildren()) {
              X509Certificate certificate = (X509Certificate)selectedNode.getValue();
              showCertificateDialog(certificate);
            }
          }
        }
      });
      pathTree.expandAll();
    }

    return result;
  }

  @Override
  protected void configureShell(Shell newShell) {
    // The window title combines the localized dialog title with the application title.
    super.configureShell(newShell);
    newShell.setText(UIBuilder.formatWindowTitle(localizer.getString(UIBuilder.makeResourceId("Dialog", "title")),
        ApplicationResources.getInstance().getApplicationTitle()));
  }

  /**
   * Two-column grid of bold captions and values for subject and issuer, followed by a row that
   * spans both columns and lists the validity dates in date-only format.
   */
  private Composite createInfoPanel(FormToolkit toolkit, Composite parent) {
    Composite panel = toolkit.createComposite(parent, SWT.NONE);
    panel.setLayoutData(new GridData());
    panel.setLayout(new GridLayout(2, false));

    UIBuilder.setBoldFont(toolkit.createLabel(panel,
        localizer.getString(UIBuilder.makeResourceId("Certificate", "subject")) + ":" + " "));
    toolkit.createLabel(panel, X509CertificateUtils.getSubjectName(certificate));

    UIBuilder.setBoldFont(toolkit.createLabel(panel,
        localizer.getString(UIBuilder.makeResourceId("Certificate", "issuer")) + ":" + " "));
    toolkit.createLabel(panel, X509CertificateUtils.getIssuerName(certificate));

    // A date pattern without time is used here; the Detail tab uses the date-time pattern for the
    // same dates.
    SimpleDateFormat df = new SimpleDateFormat(DataFormats.getInstance().getDateFormat());
    String from = df.format(certificate.getNotBefore());
    String to = df.format(certificate.getNotAfter());

    Composite c = toolkit.createComposite(panel);
    GridData gd = new GridData();
    gd.horizontalSpan = 2;
    c.setLayoutData(gd);
    RowLayout rl = new RowLayout();
    rl.marginLeft = 0;
    c.setLayout(rl);

    UIBuilder.setBoldFont(toolkit.createLabel(c,
        localizer.getString(UIBuilder.makeResourceId("Certificate", "validFrom"))));
    toolkit.createLabel(c, from);
    UIBuilder.setBoldFont(toolkit.createLabel(c,
        localizer.getString(UIBuilder.makeResourceId("Certificate", "validTo"))));
    toolkit.createLabel(c, to);

    return panel;
  }

  /**
   * Header markup is just the localized status text in bold, e.g. the text for the EXPIRED key.
   */
  private String buildHeaderHtml() {
    return new StringBuilder().append("<form>").append("<p><b>").append(localizer.getString(status.getTextResource()))
        .append("</b></p>").append("</form>").toString();
  }

  /**
   * Builds markup listing each purpose reported by X509CertificateUtils as an indented bullet, or
   * a localized "no purposes" text when the list is null or empty, followed by a bold qualified or
   * not-qualified line. A CertificateException from those helpers is rethrown unchecked and stops
   * the dialog area from being built.
   */
  private String buildPurposesHtml() {
    StringBuilder html = new StringBuilder();
    try {
      html.append("<form>");
      html.append("<p>")
          .append("<b>")
          .append(this.localizer.getString(UIBuilder.makeResourceId("Certificate", "purposes")))
          .append(":")
          .append("</b>")
          .append("</p>");
      List<String> purposes = X509CertificateUtils.getPurposes(certificate);
      if (purposes != null && purposes.size() > 0) {
        for (String purpose : purposes) {
          html.append("<li bindent=\"20\" indent=\"30\">").append(purpose).append("</li>");
        }
      }
      else {
        html.append(this.localizer.getString(UIBuilder.makeResourceId("Certificate", "noPurposes")));
      }
      html.append("<p><br/>")
          .append("<b>")
          .append(X509CertificateUtils.isQualified(certificate)
              ? this.localizer.getString(UIBuilder.makeResourceId("Certificate", "qualified"))
              : this.localizer.getString(UIBuilder.makeResourceId("Certificate", "notQualified")))
          .append("</b>")
          .append("</p>");
      html.append("</form>");
      return html.toString();
    }
    catch (CertificateException exc) {
      throw new RuntimeException(exc);
    }
  }

  /**
   * Lists each certificate policy as an indented bullet. When the policy has a CPS pointer, its
   * OID is written as a link with the pointer's host in parentheses; otherwise only the OID is
   * shown. Any user notice is appended after passing through StringUtils.getEscaped. When the
   * extension is absent or empty, a localized "no policies" text is shown instead.
   */
  private String buildPoliciesHtml() {
    StringBuilder html = new StringBuilder();
    html.append("<form>");
    html.append("<p>").append("<b>")
        .append(localizer.getString(UIBuilder.makeResourceId("Certificate", "policies"))).append(":").append("</b>")
        .append("</p>");
    CertificatePolicies policies = CertificatePolicies.of(certificate);
    Collection<CertificatePolicies.Policy> policyInformation = policies != null ? policies.getPolicies() : null;
    if (policyInformation != null && policyInformation.size() > 0) {
      for (CertificatePolicies.Policy policy : policies.getPolicies()) {
        html.append("<li bindent=\"20\" indent=\"30\">");
        URI cpsUrl = policy.getCpsPointer();
        if (cpsUrl != null) {
          html.append("<a href=\"").append(cpsUrl).append("\">").append(policy.getOid()).append(" (")
              .append(cpsUrl.getHost()).append(")").append("</a>");
        }
        else {
          html.append(policy.getOid());
        }
        if (policy.getUserNotice() != null) {
          html.append(StringUtils.getEscaped(policy.getUserNotice()));
        }
        html.append("</li>");
      }
    }
    else {
      html.append(localizer.getString(UIBuilder.makeResourceId("Certificate", "noPolicies")));
    }
    html.append("</form>");
    return html.toString();
  }

  /**
   * Builds the top-level Detail tab nodes in a fixed order: serial number, subject, issuer,
   * validity, public key, signature, digests, and then up to three extension groups. Leaf data
   * carries a one-line value for the label and, for longer fields, Forms markup for the lower
   * pane.
   */
  private TreeNode[] buildDetailNodes() {
    List<TreeNode> nodes = new ArrayList<TreeNode>();

    // sn
    StringBuilder sb = new StringBuilder(certificate.getSerialNumber().toString(10));
    // Serial number in decimal with hex in parentheses, e.g. 255 becomes "255 (0xff)".
    sb.append(" (0x").append(certificate.getSerialNumber().toString(16)).append(")");
    TreeNode node = new TreeNode(new CertDetailTreeNodeData(localizer.getString(UIBuilder.makeResourceId("Certificate",
        "sn")), sb.toString()));
    nodes.add(node);

    // subject
    node = new TreeNode(localizer.getString(UIBuilder.makeResourceId("Certificate", "subject")));

    sb = new StringBuilder();
    sb.append("<form>");
    sb.append("<p>").append(StringUtils.getEscaped(DataUtils.join(X509CertificateUtils.getSubjectDN(certificate), "<br/>"))).append("</p>");
    sb.append("</form>");

    // The child label uses the compact subject info, while its details pane lists the DN parts
    // joined by line breaks.
    TreeNode child = new TreeNode(new CertDetailTreeNodeData(null, X509CertificateUtils.getSubjectInfo(certificate),
        sb.toString()));
    node.setChildren(new TreeNode[] { child });
    nodes.add(node);

    // issuer
    sb = new StringBuilder();
    sb.append("<form>");
    sb.append("<p>").append(StringUtils.getEscaped(DataUtils.join(X509CertificateUtils.getIssuerDN(certificate), "<br/>"))).append("</p>");
    sb.append("</form>");

    node = new TreeNode(localizer.getString(UIBuilder.makeResourceId("Certificate", "issuer")));
    child = new TreeNode(new CertDetailTreeNodeData(null, X509CertificateUtils.getIssuerInfo(certificate), sb
        .toString()));
    node.setChildren(new TreeNode[] { child });
    nodes.add(node);

    // validity
    node = new TreeNode(localizer.getString(UIBuilder.makeResourceId("Certificate", "validity")));
    SimpleDateFormat df = new SimpleDateFormat(DataFormats.getInstance().getDateTimeFormat());
    TreeNode from = new TreeNode(new CertDetailTreeNodeData(localizer.getString(UIBuilder.makeResourceId(
        "Certificate", "notBefore")), df.format(certificate.getNotBefore())));
    TreeNode to = new TreeNode(new CertDetailTreeNodeData(localizer.getString(UIBuilder.makeResourceId("Certificate",
        "notAfter")), df.format(certificate.getNotAfter())));
    node.setChildren(new TreeNode[] { from, to });
    nodes.add(node);

    // public key
    PublicKey pub = certificate.getPublicKey();
    // Label value is the key algorithm, plus the formatted bit length only when getKeyLength
    // reports a positive number.
    sb = new StringBuilder(pub.getAlgorithm());
    int length = X509CertificateUtils.getKeyLength(pub);
    if (length > 0) {
      sb.append(" ").append(
          MessageFormat.format(localizer.getString(UIBuilder.makeResourceId("Certificate", "keyBitLength")), length));
    }
    String keyInfo = sb.toString();

    sb = new StringBuilder();
    sb.append("<form>");
    // The details pane shows the full encoded public key as hex.
    sb.append("<p>").append(DataUtils.toHex(pub.getEncoded(), null)).append("</p>");
    sb.append("</form>");

    node = new TreeNode(new CertDetailTreeNodeData(localizer.getString(UIBuilder.makeResourceId("Certificate",
        "publicKey")), keyInfo, sb.toString()));
    nodes.add(node);

    // signature
    String algName = X509CertificateUtils.getSignatureAlgorithmName(certificate.getSigAlgOID());

    sb = new StringBuilder();
    sb.append("<form>");
    sb.append("<p>").append(DataUtils.toHex(certificate.getSignature(), null)).append("</p>");
    sb.append("</form>");

    // Uses the readable algorithm name from the OID lookup when one is found, and otherwise the
    // provider's own signature algorithm name.
    node = new TreeNode(new CertDetailTreeNodeData(localizer.getString(UIBuilder.makeResourceId("Certificate",
        "signature")), algName != null ? algName : certificate.getSigAlgName(), sb.toString()));
    nodes.add(node);

    // digests
    TreeNode digests = new TreeNode(localizer.getString(UIBuilder.makeResourceId("Certificate", "digest")));
    // Each listed digest is computed over the certificate. An algorithm for which getDigest
    // returns null is skipped, so the digest group may have fewer children, or none.
    String[] digestAlgs = new String[] { "sha1", "md5" };
    List<TreeNode> childNodes = new ArrayList<TreeNode>();
    for (String digestAlg : digestAlgs) {
      byte[] digest = X509CertificateUtils.getDigest(certificate, digestAlg);
      if (digest != null) {
        String s = DataUtils.toHex(digest, null);
        sb = new StringBuilder();
        sb.append("<form>").append("<p>").append(s).append("</p>").append("</form>");
        node = new TreeNode(new CertDetailTreeNodeData(digestAlg, s, sb.toString()));
        childNodes.add(node);
      }
    }
    digests.setChildren(childNodes.toArray(new TreeNode[childNodes.size()]));
    nodes.add(digests);

    // extensions
    List<ExtensionImpl> extensions = this.extensions.getExtensions();
    List<ExtensionImpl> v3Extensions = new ArrayList<ExtensionImpl>();
    List<ExtensionImpl> netscapeExtensions = new ArrayList<ExtensionImpl>();
    List<ExtensionImpl> otherExtensions = new ArrayList<ExtensionImpl>();
    // Grouping depends on the order of the instanceof checks: an extension that is an
    // ExtensionBase goes to the v3 group even if it is also a NetscapeExtension. Anything else
    // falls into the other group.
    for (ExtensionImpl e : extensions) {
      if (e instanceof ExtensionBase) {
        v3Extensions.add(e);
      }
      else if (e instanceof NetscapeExtension) {
        netscapeExtensions.add(e);
      }
      else {
        otherExtensions.add(e);
      }
    }

    if (!DataUtils.isEmpty(v3Extensions)) {
      node = new TreeNode(localizer.getString(UIBuilder.makeResourceId("Certificate", "v3Extensions")));
      addExtensionNodes(v3Extensions, node, nodes);
    }

    if (!DataUtils.isEmpty(netscapeExtensions)) {
      node = new TreeNode(localizer.getString(UIBuilder.makeResourceId("Certificate", "netscapeExtensions")));
      addExtensionNodes(netscapeExtensions, node, nodes);
    }

    if (!DataUtils.isEmpty(otherExtensions)) {
      node = new TreeNode(localizer.getString(UIBuilder.makeResourceId("Certificate", "otherExtensions")));
      addExtensionNodes(otherExtensions, node, nodes);
    }

    return nodes.toArray(new TreeNode[nodes.size()]);
  }

  /**
   * Links the path into a single chain. Each certificate in list order becomes the parent of the
   * node built before it, so for a list [A, B, C] the tree is C containing B containing A, and the
   * one returned root is the last element.
   */
  private TreeNode[] buildPathNodes() {
    if (certificatePath == null) {
      return new TreeNode[0];
    }

    TreeNode child = null;
    for (X509Certificate certificate : certificatePath) {
      TreeNode tmp = new TreeNode(certificate);
      if (child != null) {
        tmp.setChildren(new TreeNode[] { child });
      }
      child = tmp;
    }
    return new TreeNode[] { child };
  }

  /**
   * Opens a nested dialog for a chain certificate. Its path is the tail of this path starting at
   * that certificate, e.g. selecting B in [A, B, C] gives [B, C], so the nested tree shows C above
   * B. When the certificate is not in the list, the nested dialog gets no path and has no
   * Certification tab. Setup failures are rethrown unchecked.
   */
  private void showCertificateDialog(X509Certificate certificate) {
    try {
      List<X509Certificate> path = null;
      if (certificatePath != null) {
        int idx = certificatePath.indexOf(certificate);
        if (idx >= 0) {
          path = certificatePath.subList(idx, certificatePath.size());
        }
      }
      CertificateInfoDialog d = new CertificateInfoDialog(getShell());
      d.setCertificate(certificate);
      d.setCertificatePath(path);
      d.open();
    }
    catch (Exception exc) {
      throw new RuntimeException(exc);
    }
  }

  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    // Only an OK button is created, set as the default, because the dialog only displays data.
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
  }

  @Override
  protected Point getInitialSize() {
    // Starting size is 80 characters wide and 40 lines high, measured in the dialog font.
    return new Point(convertWidthInCharsToPixels(80), convertHeightInCharsToPixels(40));
  }

  @Override
  protected boolean isResizable() {
    return true;
  }

  /**
   * Adds one leaf per extension, titled by the extension name with no value, whose details pane
   * shows the extension's toString converted by toHtmlText. The parent group is added to nodes
   * only when at least one leaf was created.
   */
  private static void addExtensionNodes(List<ExtensionImpl> extensions, TreeNode parent, List<TreeNode> nodes) {
    List<TreeNode> childNodes = new ArrayList<TreeNode>();
    for (ExtensionImpl extension : extensions) {
      StringBuilder sb = new StringBuilder();
      sb.append("<form>");
      sb.append("<p>").append(toHtmlText(extension.toString())).append("</p>");
      sb.append("</form>");
      TreeNode n = new TreeNode(new CertDetailTreeNodeData(extension.getName(), null, sb.toString()));
      childNodes.add(n);
    }
    if (childNodes.size() > 0) {
      parent.setChildren(childNodes.toArray(new TreeNode[childNodes.size()]));
      nodes.add(parent);
    }
  }

  /**
   * Replaces each newline with a <br/> tag and then passes the result through
   * StringUtils.getEscaped.
   */
  private static String toHtmlText(String s) {
    return StringUtils.getEscaped(s.replaceAll("\n", "<br/>"));
  }
}
