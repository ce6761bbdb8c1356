/*
 * Builds push-style command menu items for a service locator and caches them by command id, so
 * repeated requests for the same command reuse one item.
 */
package lt.meltelix.signa.desktop.commands;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;
import org.eclipse.ui.services.IServiceLocator;

public class MenuContributionFactory
{
	/**
	 * Ids of the standard workbench copy, paste and delete commands, for use with this factory.
	 */
	@SuppressWarnings("nls")
	public static final String ORG_ECLIPSE_UI_EDIT_COPY = "org.eclipse.ui.edit.copy";

	@SuppressWarnings("nls")
	public static final String ORG_ECLIPSE_UI_EDIT_PASTE = "org.eclipse.ui.edit.paste";
	
	@SuppressWarnings("nls")
	public static final String ORG_ECLIPSE_UI_EDIT_DELETE = "org.eclipse.ui.edit.delete";

	private IServiceLocator serviceLocator;
	private Map<String, CommandContributionItem> itemCache;


	public MenuContributionFactory(IServiceLocator serviceLocator)
	{
		this.serviceLocator = serviceLocator;
		itemCache = new HashMap<String, CommandContributionItem>();
	}

	public CommandContributionItem getCommandContributionItem(String commandId, String label)
	{
		// The label is applied only when the item is first created, so a later call with the same
		// id but a different label returns the cached item with its original label.
		CommandContributionItem result = itemCache.get(commandId);
		if (result == null)
		{
			CommandContributionItemParameter parameter = new CommandContributionItemParameter(
					serviceLocator, null, commandId, SWT.PUSH);
			parameter.label = label;
			result = new CommandContributionItem(parameter);
			itemCache.put(commandId, result);
		}
		return result;
	}

}
