/*
 * Shows the outcome of validating a document and its signatures as a read-only scrolled form. init
 * stores the site and input and loads localized labels. createPartControl then reads the
 * SignatureVisualizerInput and adds sections in this order: a collapsed stack-trace section if
 * validation threw, sections for failed document checks, and one section per signature result.
 * Finally it picks a heading text and status icon from all of these. Every section is built as
 * FormText markup by createSection, and list messages and file paths are escaped before they are
 * embedded. Each signature section carries a toolbar button that opens a certificate dialog.
 */
package lt.meltelix.signa.desktop.container.visualizers.signature;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lt.meltelix.adoc.packaging.PackageItem;
import lt.meltelix.adoc.report.ContainerReport;
import lt.meltelix.adoc.report.DocumentReport;
import lt.meltelix.adoc.report.ValidationResult;
import lt.meltelix.adoc.report.Validity;
import lt.meltelix.adoc.signatures.core.SignatureValidationResult;
import lt.meltelix.adoc.signatures.core.TrustedCertPathResult;
import lt.meltelix.adoc.signatures.core.ValidationError;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.Images;
import lt.meltelix.signa.desktop.dialogs.CertificateInfoDialog;
import lt.meltelix.signa.desktop.utils.AdocUtils;
import lt.meltelix.signa.desktop.utils.StringUtils;
import lt.meltelix.signa.desktop.utils.UIUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.part.EditorPart;

public class SignatureVisualizer extends EditorPart {
    public static final String ID = SignatureVisualizer.class.getName();

    private ScrolledForm scrolledForm;
    /**
     * Filled in init. createPartControl and every section builder read it, so init must run first.
     */
    private Label labels;

    /**
     * Each field holds one localized text, set by loadResourceObject from this editor's bundle;
     * fileFormatError is a MessageFormat pattern that receives a package item path as its
     * argument.
     */
    @Localized
    static class Label {
        String partName;
        String errorValidatingDocumentTitle;
        String errorValidatingSignaturesTitle;
        String malformedDocumentTitle;
        String noSignaturesTitle;
        String haveErrorsTitle;
        String haveWarningsTitle;
        String allOkTitle;
        String validationErrorSection;
        String structureSection;
        String fileFormatSection;
        String metadataSection;
        String structureErrors;
        String fileFormatError;
        String valid;
        String invalid;
        String validationIncomplete;
    }

    /**
     * Turns a report item into the plain text of one list entry; appendFormattedItems escapes the
     * returned text.
     */
    interface MessageFormatter<T> {
        String formatMessage(T item);
    }

    /**
     * Uses the error message unchanged and is shared by the incomplete and invalid signature
     * sections.
     */
    class SignatureValidationErrorFormatter implements MessageFormatter<ValidationError> {
        @Override
        public String formatMessage(ValidationError item) {
            return item.getMessage();
        }
    }

    @Override
    public void init(IEditorSite editorSite, IEditorInput editorInput) throws PartInitException {
        setSite(editorSite);
        setInput(editorInput);

        // The labels must be loaded before setPartName uses them and before createPartControl
        // reads them for every heading and section.
        labels = LocalizedResources.getBundle(getClass()).loadResourceObject(Label.class);
        setPartName(labels.partName);
    }

    @Override
    public void createPartControl(Composite parent) {
        FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        toolkit.paintBordersFor(parent);
        scrolledForm = toolkit.createScrolledForm(parent);

        Form form = scrolledForm.getForm();
        toolkit.decorateFormHeading(form);

        // Form body.
        TableWrapLayout tableWrapLayout = new TableWrapLayout();
        UIUtils.setMargins(tableWrapLayout, 0);
        form.getBody().setLayout(tableWrapLayout);

        Composite sectionContainer = toolkit.createComposite(form.getBody(), SWT.NONE);
        sectionContainer.setLayout(new TableWrapLayout());
        TableWrapData tableWrapData = new TableWrapData(256);
        sectionContainer.setLayoutData(tableWrapData);

        // The cast assumes the editor was opened with a SignatureVisualizerInput. init does not
        // check the type, so any other input fails here with a ClassCastException.
        SignatureVisualizerInput input = (SignatureVisualizerInput) getEditorInput();
        Throwable validationException = input.getValidationException();
        if (validationException != null) {
            addExceptionSection(sectionContainer, toolkit, validationException);
        }

        ValidationResult documentVerificationResult = input.getDocumentVerificationResult();
        // Document sections appear only when a result is present and invalid; a null result is
        // reported only through the heading.
        if (documentVerificationResult != null && !documentVerificationResult.isValid()) {
            addDocumentVerificationSections(sectionContainer, toolkit, documentVerificationResult);
        }

        List<SignatureValidationResult> signatureValidationResultList = input.getSignatureValidationResultList();
        boolean couldNotValidate = false;
        boolean hasInvalidSignatures = false;
        boolean hasIndeterminateSignatures = false;
        // A null entry stands for a signature that could not be validated: it gets no section and
        // only sets couldNotValidate. Every non-null entry gets a section, whatever its
        // indication.
        for (SignatureValidationResult signatureValidationResult : signatureValidationResultList) {
            if (signatureValidationResult != null) {
                switch (signatureValidationResult.getIndication()) {
                    case VALID:
                        break;
                    case INCOMPLETE_VALIDATION:
                        hasIndeterminateSignatures = true;
                        break;
                    case INVALID:
                        hasInvalidSignatures = true;
                        break;
                }

                addSignatureSection(sectionContainer, toolkit, signatureValidationResult);
            } else {
                couldNotValidate = true;
            }
        }

        // The tests run in priority order and the first match wins. Example: a valid document with
        // results [VALID, INCOMPLETE_VALIDATION, INVALID] passes the first four tests and shows
        // haveErrorsTitle with the error icon, because invalid outranks indeterminate. A null
        // document result shows errorValidatingDocumentTitle whatever the signatures say.
        if (documentVerificationResult == null) {
            form.setText(labels.errorValidatingDocumentTitle);
            form.setImage(Images.getInstance().getImage(Images.Icon.STATUS_ERROR));
        } else if (!documentVerificationResult.isValid()) {
            form.setText(labels.malformedDocumentTitle);
            form.setImage(Images.getInstance().getImage(Images.Icon.STATUS_ERROR));
        } else if (couldNotValidate) {
            form.setText(labels.errorValidatingSignaturesTitle);
            form.setImage(Images.getInstance().getImage(Images.Icon.STATUS_ERROR));
        } else if (signatureValidationResultList.isEmpty()) {
            form.setText(labels.noSignaturesTitle);
            form.setImage(Images.getInstance().getImage(Images.Icon.STATUS_WARNING));
        } else if (hasInvalidSignatures) {
            form.setText(labels.haveErrorsTitle);
            form.setImage(Images.getInstance().getImage(Images.Icon.STATUS_ERROR));
        } else if (hasIndeterminateSignatures) {
            form.setText(labels.haveWarningsTitle);
            form.setImage(Images.getInstance().getImage(Images.Icon.STATUS_WARNING));
        } else {
            form.setText(labels.allOkTitle);
            form.setImage(Images.getInstance().getImage(Images.Icon.STATUS_OK));
        }

        toolkit.decorateFormHeading(form);
        // Recomputes the scrolled layout now that all sections exist.
        scrolledForm.reflow(true);
    }

    private void addExceptionSection(Composite parent, FormToolkit toolkit, Throwable e) {
        // The full trace, including any chained causes, is printed into a string so it can be
        // turned into markup.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.close();

        // Turn stack trace lines into form markup: indented lines become list items, others bold paragraphs
        Matcher m = Pattern.compile("(?m)^(\t?)(.*)$").matcher(sw.getBuffer());
        StringBuffer sb = new StringBuffer();
        sb.append("<form>");
        while (m.find()) {
            // Only '<' is replaced, so a line cannot open a markup tag, and group 2 drops the
            // leading tab. Example: the frame "\tat a.B$C.run(B.java:5)" has a tab as group 1 and
            // becomes "<li>at a.B$C.run(B.java:5)</li>".
            final String line = m.group(2).replaceAll("<", "&lt;");
            if (m.group(1).length() > 0) {
                // quoteReplacement stops '$' and '\' in frame text, such as the B$C in inner class
                // names, from being read as group references by appendReplacement.
                m.appendReplacement(sb, Matcher.quoteReplacement("<li>" + line + "</li>"));
            } else {
                m.appendReplacement(sb, Matcher.quoteReplacement("<p><b>" + line + "</b></p>"));
            }
        }

        // Copies whatever follows the last match, such as the final line separator, before the
        // closing tag.
        m.appendTail(sb);
        sb.append("</form>");

        Section section = createSection(parent, toolkit, labels.validationErrorSection,
                sb.toString());
        // The section starts collapsed; the user opens it with the twistie.
        section.setExpanded(false);
    }

    /**
     * Adds up to three sections, each only when its check reports a problem: structure errors from
     * the document report, one line per package item whose format verdict is not satisfied, and
     * container metadata errors.
     */
    private void addDocumentVerificationSections(Composite parent, FormToolkit toolkit, ValidationResult vr) {
        DocumentReport documentReport = vr.getDocumentReport();
        if (documentReport != null && !documentReport.isValid()) {
            StringBuilder contents = new StringBuilder();
            contents.append("<form>");
            contents.append("<p>").append(labels.structureErrors).append("</p>");
            appendFormattedItems(documentReport.getEntries(), contents, new MessageFormatter<DocumentReport.ReportItem>() {
                @Override
                public String formatMessage(DocumentReport.ReportItem item) {
                    return item.getMessage();
                }
            });
            contents.append("</form>");

            createSection(parent, toolkit, labels.structureSection, contents.toString());
        }

        Map<PackageItem, Validity> entryVerdicts = vr.getEntryVerdicts();
        // A null verdict map produces no file-format section.
        if (entryVerdicts != null) {
            StringBuilder contents = new StringBuilder();
            for (Map.Entry<PackageItem, Validity> entry : entryVerdicts.entrySet()) {
                // Each unsatisfied item adds one paragraph, with its path passed to the localized
                // pattern and the result escaped; satisfied items add nothing.
                if (!entry.getValue().isSatisfied()) {
                    contents.append("<p>")
                            .append(StringUtils.getEscaped(MessageFormat.format(labels.fileFormatError, entry.getKey().getPath())))
                            .append("</p>");
                }
            }

            // The form tags are added only after the loop, so a map with no failing items creates
            // no empty section.
            if (contents.length() != 0) {
                contents.insert(0, "<form>");
                contents.append("</form>");

                createSection(parent, toolkit, labels.fileFormatSection, contents.toString());
            }
        }

        ContainerReport containerReport = vr.getContainerReport();
        if (containerReport != null && !containerReport.isValid()) {
            StringBuilder contents = new StringBuilder();
            contents.append("<form>");
            appendFormattedItems(containerReport.getEntries(), contents, new MessageFormatter<ContainerReport.ReportItem>() {
                @Override
                public String formatMessage(ContainerReport.ReportItem item) {
                    return item.getMessage();
                }
            });
            contents.append("</form>");

            createSection(parent, toolkit, labels.metadataSection, contents.toString());
        }
    }

    /**
     * Builds one section titled with the signer's name. It holds the verdict line and, for
     * incomplete or invalid results, every validation error as a list entry.
     */
    private Section addSignatureSection(final Composite parent, FormToolkit toolkit, SignatureValidationResult sr) {
        // Declared final so the anonymous listener below can capture them; the dialog shows the
        // values taken from this result.
        final X509Certificate signingCertificate = sr.getSigningCertificate();
        final TrustedCertPathResult certPath = sr.getCertPath();

        // The section title is built from the signer's name.
        final String signerName = AdocUtils.getSignerName(sr.getSignature());

        StringBuilder contents = new StringBuilder();
        contents.append("<form>");
        // A VALID result shows only the verdict line, with no error list.
        switch (sr.getIndication()) {
            case VALID:
                contents.append("<p>").append(labels.valid).append("</p>");
                break;
            case INCOMPLETE_VALIDATION:
                contents.append("<p>").append(labels.validationIncomplete).append("</p>");
                appendFormattedItems(sr.getErrors(), contents, new SignatureValidationErrorFormatter());
                break;
            case INVALID:
                contents.append("<p>").append(labels.invalid).append("</p>");
                appendFormattedItems(sr.getErrors(), contents, new SignatureValidationErrorFormatter());
                break;
        }

        contents.append("</form>");

        Section section = createSection(parent, toolkit, signerName, contents.toString());

        // Setting the toolbar as the section's text client places the certificate button in the
        // title bar.
        ToolBar toolBar = new ToolBar(section, SWT.NONE);
        section.setTextClient(toolBar);

        ToolItem showCertificate = new ToolItem(toolBar, SWT.PUSH);
        showCertificate.setImage(Images.getInstance().getImage(Images.Icon.SIGNATURE_OK));
        showCertificate.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {
                show();
            }

            private void show() {
                try {
                    // The dialog is parented to the shell of the section container. The chain
                    // passed to it is null whenever buildCertificateChain cannot produce one.
                    CertificateInfoDialog dialog = new CertificateInfoDialog(parent.getShell());
                    dialog.setCertificate(signingCertificate);
                    dialog.setCertificatePath(buildCertificateChain(certPath));
                    dialog.open();
                } catch (IOException e) {
                    ApplicationStatus.logError(e);
                }
            }
        });

        return section;
    }

    /**
     * Every section starts expanded, with a title bar and twistie. The body composite is set as
     * the client, so collapsing the section hides the FormText.
     */
    private Section createSection(Composite parent, FormToolkit toolkit, String title, String contents) {
        Section section = toolkit.createSection(parent, Section.EXPANDED | Section.TWISTIE | Section.TITLE_BAR);
        section.setLayout(new TableWrapLayout());
        TableWrapData tableWrapData = new TableWrapData(256);
        section.setLayoutData(tableWrapData);
        section.setText(title);

        Composite body = toolkit.createComposite(section);
        body.setLayout(new TableWrapLayout());

        FormText formText = toolkit.createFormText(body, true);
        formText.setLayoutData(new TableWrapData(256, 16));
        // With parseTags set to true, FormText reads the contents as <form> markup, which is why
        // every caller wraps its content in form tags. With expandURLs set to false, URL-like text
        // stays plain.
        formText.setText(contents, true, false);
        section.setClient(body);

        return section;
    }

    /**
     * Returns the path's certificates in order, followed by the trust anchor's certificate. It
     * returns null when there is no path, no trust anchor, or any certificate that is not X.509.
     * Example: the path [signer, intermediate] gives [signer, intermediate, anchor certificate];
     * the size + 1 capacity leaves room for the anchor.
     */
    private static List<X509Certificate> buildCertificateChain(TrustedCertPathResult certPath) {
        if (certPath == null || certPath.getTrustAnchor() == null) {
            return null;
        }

        List<? extends Certificate> certChain = certPath.getCertPath().getCertificates();
        List<X509Certificate> chain = new ArrayList<X509Certificate>(certChain.size() + 1);

        for (Certificate cert : certChain) {
            if (cert instanceof X509Certificate) {
                chain.add((X509Certificate) cert);
            } else {
                // One non-X.509 certificate discards the whole chain, so the dialog gets either a
                // full chain or null.
                return null;
            }
        }

        chain.add(certPath.getTrustAnchor().getTrustedCert());

        return chain;
    }

    /**
     * A null list appends nothing. Otherwise each item becomes one escaped <li> entry, in list
     * order.
     */
    private static <E> void appendFormattedItems(List<E> items, StringBuilder contents, MessageFormatter<E> formatter) {
        if (items != null) {
            for (E item : items) {
                contents.append("<li>")
                        .append(StringUtils.getEscaped(formatter.formatMessage(item)))
                        .append("</li>");
            }
        }
    }

    /**
     * The view is read-only: it is never dirty, Save As is refused, and both save methods do
     * nothing.
     */
    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    @Override
    public void doSave(IProgressMonitor m) {
    }

    @Override
    public void doSaveAs() {
    }

    /**
     * Relies on createPartControl having already created the scrolled form.
     */
    @Override
    public void setFocus() {
        scrolledForm.setFocus();
    }
}
