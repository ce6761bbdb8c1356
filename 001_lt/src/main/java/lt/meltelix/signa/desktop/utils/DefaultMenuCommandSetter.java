/*
 * Keeps a menu's default item in step with a chosen contribution item. The constructor registers
 * this object as the menu's listener, and each time the menu is shown, the item whose data equals
 * that contribution becomes the default.
 */
package lt.meltelix.signa.desktop.utils;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public final class DefaultMenuCommandSetter extends MenuAdapter {
	private Menu menu;
	private ContributionItem defaultCommand;
	public DefaultMenuCommandSetter(Menu menu) {
		this.menu = menu;
		this.menu.addMenuListener(this);
	}
	@Override
	public void menuShown(MenuEvent e) {
		menu.setDefaultItem(getDefaultItem());
	}
	public void setDefaultCommand(ContributionItem command) {
		this.defaultCommand = command;
	}
	public MenuItem getDefaultItem() {
		if (defaultCommand != null) {
			for (MenuItem item: menu.getItems()) {
				if (item.getData() instanceof ContributionItem && defaultCommand.equals(item.getData())) {
					return item;
				}
			}
		}
		// When no command is set or no item matches, the result is null, which clears the menu's
		// default item.
		return null;
	}
	public void update() {
		// Fires a synthetic Show event so that menuShown reapplies the default at once, for
		// example after setDefaultCommand.
		menu.notifyListeners(SWT.Show, new Event());
	}

}
