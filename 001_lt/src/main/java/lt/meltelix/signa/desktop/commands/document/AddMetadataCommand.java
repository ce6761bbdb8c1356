/*
 * Reuses the metadata editing handler unchanged and only exposes its own command id.
 */
package lt.meltelix.signa.desktop.commands.document;

public class AddMetadataCommand extends EditMetadataCommand
{
	@SuppressWarnings("nls")
	public static final String ID = AddMetadataCommand.class.getName();
}
