/*
 * Supplies the text for each column of the key-store table and builds those columns. createColumns
 * adds four resizable, movable columns with localized titles, installs a comparator, and wires
 * header clicks to pick the sort column and direction. The comparator calls getColumnText, so rows
 * sort by exactly the text shown. Column text comes from the Entry's certificate and type, with
 * errors logged and the element's toString used as the fallback.
 */
package lt.meltelix.signa.desktop.keystore;

import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.utils.StringUtils;
import lt.meltelix.signa.desktop.utils.UIBuilder;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class KeyStoreLabelProvider extends LabelProvider implements Localizable, ITableLabelProvider
{
	private final LocalizedResources messages = LocalizedResources.getBundle(getClass());

	public void createColumns(final TableViewer tableViewer)
	{
		final Table table = tableViewer.getTable();
		final String[] titles = {
			messages.getString(UIBuilder.makeResourceId("Column", "subject")),
			messages.getString(UIBuilder.makeResourceId("Column", "issuer")),
			messages.getString(UIBuilder.makeResourceId("Column", "validTo")),
			messages.getString(UIBuilder.makeResourceId("Column", "type"))
		};

		// Widths in pixels, matched by index to titles: subject and issuer 200, valid-to and type
		// 100.
		final int[] bounds =
		{
			200, 200, 100, 100
		};

		// Sorts rows by the text of the current sort column
		ViewerComparator cmp = new ViewerComparator()
		{
			@Override
			public int compare(Viewer viewer, Object e1, Object e2)
			{
				Table table = ((TableViewer)viewer).getTable();
				TableColumn sortCol = table.getSortColumn();
				// When no sort column has been chosen yet, rows sort by column 0, the subject
				// name.
				int propertyIndex = (sortCol == null)
					? 0
					: table.indexOf(sortCol);

				int result;
				if ((e1 instanceof AbstractKeyStore.Entry) && (e2 instanceof AbstractKeyStore.Entry))
				{
					AbstractKeyStore.Entry entry1 = (AbstractKeyStore.Entry)e1;
					AbstractKeyStore.Entry entry2 = (AbstractKeyStore.Entry)e2;
					// Compares the displayed strings with the comparator's string comparator, so
					// the valid-to column orders by its formatted date text.
					result = getComparator().compare(getColumnText(entry1, propertyIndex), getColumnText(entry2, propertyIndex));
				}
				else
				{
					result = super.compare(viewer, e1, e2);
				}

				// Descending order is produced by negating the ascending result.
				if (table.getSortDirection() == SWT.DOWN)
				{
					result = -result;
				}
				return result;
			}
		};
		tableViewer.setComparator(cmp);

		for (int i = 0; i < titles.length; i++)
		{
			final TableViewerColumn viewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
			final TableColumn column = viewerColumn.getColumn();
			column.setText(titles[i]);
			column.setWidth(bounds[i]);
			column.setResizable(true);
			column.setMoveable(true);
			column.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent event)
				{
					// Example: a first click on Issuer makes it the sort column with UP; a second
					// click on Issuer flips to DOWN; a click on Subject then resets to UP.
					int direction = table.getSortDirection();
					if (table.getSortColumn() == column)
					{
						// Toggle the column sorting direction
						direction = (direction == SWT.UP)
							? SWT.DOWN
							: SWT.UP;
					}
					else
					{
						// Sort default order up
						direction = SWT.UP;
					}
					table.setSortDirection(direction);
					table.setSortColumn(column);
					// Passing false re-sorts the rows without updating the labels of existing
					// elements.
					tableViewer.refresh(false);
				}
			});
		}

		table.setHeaderVisible(true);
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		if (element instanceof AbstractKeyStore.Entry) 
		{
			AbstractKeyStore.Entry entry = (AbstractKeyStore.Entry)element;
			
			try 
			{
							
				// Any column index outside 0 to 3, and any exception while reading the
				// certificate, falls through to element.toString().
				switch (columnIndex) 
				{
				case 0:
					return entry.getCertSubjectName();
					
				case 1:
					return entry.getCertIssuerName();
					
				case 2:
					// Shows the certificate's notAfter date in the short date format.
					return StringUtils.formatShortDate(entry.getCertificate().getNotAfter());
					
				case 3:
					return entry.getType();
					
				}
			}
			catch (Exception ex) 
			{
				ApplicationStatus.logError(ex);
			}			
		}

		return element.toString();
	}

}
