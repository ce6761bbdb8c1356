/*
 * Feeds a flat JFace table whose input is a KeyStoreManager: getElements joins the entries of each
 * key store, in list order, into one array. getParent, hasChildren and getChildren give fixed
 * answers because the rows have no hierarchy.
 */
package lt.meltelix.signa.desktop.keystore;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class KeyStoreContentProvider implements IStructuredContentProvider
{
	private TableViewer tableViewer;
	private KeyStoreManager keyStoreManager;

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
		tableViewer = (TableViewer)viewer;

		if (keyStoreManager != null)
		{
		}

		keyStoreManager = (KeyStoreManager)newInput;

		if (keyStoreManager != null)
		{
		}
	}

	@Override
	public void dispose()
	{
	}

	public Object getParent(Object element)
	{
		return null;
	}

	@Override
	public Object[] getElements(Object inputElement)
	{
		// Relies on inputChanged having set a manager first; false reuses the cached store list
		// instead of rebuilding it.
		List<AbstractKeyStore> keyStoreList = keyStoreManager.getKeyStoreList(false);
		List<AbstractKeyStore.Entry> keyContextList = new ArrayList<AbstractKeyStore.Entry>();
		
		if (keyStoreList != null)
		{
			for (AbstractKeyStore keyStore : keyStoreList)
			{
				keyContextList.addAll(keyStore.getEntries());
			}
		}

		return keyContextList.toArray();
	}

	public boolean hasChildren(Object element)
	{
		return false;
	}

	public Object[] getChildren(Object parentElement)
	{
		return null;
	}

}
