/*
 * Adds nothing to DefaultExternalResources except initializing Apache XML Security when the class
 * loads.
 */
package lt.meltelix.pki.signatures.xades.container;

import lt.meltelix.pki.signatures.validation.external.DefaultExternalResources;

import org.apache.xml.security.Init;

public class ExternalContainerValidator extends DefaultExternalResources
{
  static
  {
    Init.init();
  }
}
