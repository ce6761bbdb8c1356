/*
 * Builds the wizard page where the user ticks which documents to sign in a checkbox tree, and
 * turns the ticked nodes into the list of signature collections passed on to signing. init must
 * supply the content provider, label provider and input before createControl builds the viewer.
 * The nested viewer keeps checks consistent: a user click or a setChecked call pushes the new
 * state down to child items and recomputes checked and grayed state on the ancestors. The page
 * counts as complete only while at least one element is checked, and the three paths that change
 * checks without a user click call updatePageComplete themselves.
 */
package lt.meltelix.signa.desktop.wizards.signing;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.document.Wrapper;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.container.model.EntryBasedNode;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.FolderNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.utils.UIBuilder;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

public class SelectDocumentsWizardPage extends WizardPage implements Localizable {
	private Composite rootComposite;
	private CheckboxTreeViewer treeViewer;
	private ITreeContentProvider contentProvider;
	private ILabelProvider labelProvider;
	private Object input;
	/**
	 * Bundle looked up for this class; the static resource ids below are keys into it.
	 */
	private final LocalizedResources localizer = LocalizedResources.getBundle(this.getClass());

	// Translatable string resource ids
	private static final String titleResourceId = UIBuilder.makeResourceId( "Dialog", "title" );
	private static final String descriptionResourceId = UIBuilder.makeResourceId( "Dialog", "description" );
	private static final String selectAllResourceId = UIBuilder.makeResourceId( "ButtonBar", "SelectAll", "text" );
	private static final String deselectAllResourceId = UIBuilder.makeResourceId( "ButtonBar", "DeselectAll", "text" );

	/**
	 * Checkbox tree in which checking a group-parent node cascades to its children, and each
	 * ancestor group parent shows checked, unchecked or grayed (mixed) according to its
	 * descendants.
	 */
	static class CheckedDocumentTreeViewer extends CheckboxTreeViewer {

		public CheckedDocumentTreeViewer( Composite parent, int style ) {
			super( parent, style );
			setupListeners();
		}

		private void setupListeners() {
			// Lets findItem map an element to its tree item through a hash table instead of
			// walking the tree, which matters because updateCheckedElement calls findItem on every
			// check change.
			setUseHashlookup( true );

			// Runs the cascade for user clicks; programmatic changes reach the same logic through
			// the setChecked override instead.
			addCheckStateListener( new ICheckStateListener() {
				public void checkStateChanged( CheckStateChangedEvent event ) {
					updateCheckedElement( event.getElement() );
				}
			} );

		}

		/**
		 * Updates node state, checking/unchecking child nodes and updating
		 * parent nodes state.
		 *
		 * @param element element that had status change
		 */
		protected void updateCheckedElement( final Object element ) {
			// If findItem gives no TreeItem, for example null when the element has no item,
			// nothing is updated.
			Widget item = findItem( element );

			if ( item instanceof TreeItem ) {
				TreeItem treeItem = (TreeItem) item;
				// A click leaves the item in a definite state, so any mixed (grayed) marker is
				// cleared before the cascade.
				treeItem.setGrayed( false );

				// if element is group parent
				if ( ((TreeNode) element).isGroupParent() ) {
					// if element was checked
					if ( treeItem.getChecked() ) {
						// Expands every level (-1) when checking so that child items exist when
						// propagateCheckToChildren walks them; unexpanded levels may hold items
						// with no data, which the propagation leaves unchanged.
						expandToLevel( element, -1 );
					}
					propagateCheckToChildren( treeItem );
				}
				// Ancestors are recomputed after any node changes, group parent or not, because a
				// single leaf click can change a parent's mixed state.
				updateParentState( treeItem.getParentItem() );
			}
		}

		/**
		 * Copies the parent's checked state to all descendant items depth-first and clears their
		 * gray; an item without data is left as it is, but its own children are still visited.
		 */
		private void propagateCheckToChildren( final TreeItem parentItem ) {
			boolean checked = parentItem.getChecked();
			for ( final Item item : getChildren( parentItem ) ) {
				TreeItem child = (TreeItem) item;
				if ( child.getData() != null ) {
					// Only items whose state differs, or that are grayed, are rewritten.
					if ( child.getChecked() != checked || child.getGrayed() ) {
						child.setChecked( checked );
						child.setGrayed( false );
					}
				}
				propagateCheckToChildren( child );
			}
		}

		/**
		 * Returns a two-bit summary of the children: bit 1 if any child is checked, bit 2 if any
		 * child is unchecked or grayed. For a child that is not a group parent, the bits of its
		 * own children are merged in as well; a group-parent child counts only by its own state,
		 * which already sums up its subtree. Example: one checked leaf and one unchecked leaf give
		 * 1 | 2 = 3.
		 */
		private int computeChildrenState( final TreeItem item ) {
			int state = 0;
			for ( final Item i : getChildren( item ) ) {
				TreeItem subItem = (TreeItem) i;
				boolean checked = subItem.getChecked();

				if ( checked ) {
					state = state | 1;
				}
				if ( !checked || subItem.getGrayed() ) {
					state = state | 2;
				}
				if ( subItem.getData() != null && !((TreeNode) i.getData()).isGroupParent() ) {
					state = state | computeChildrenState( subItem );
				}
			}
			return state;
		}

		/**
		 * Walks from the given item up to the root. Each group parent becomes checked when bit 1
		 * is set and grayed only when both bits are set: state 1 gives checked and not grayed, 2
		 * gives unchecked, and 3 gives checked and grayed. Ancestors that are not group parents
		 * keep their state, but the walk continues past them.
		 */
		private void updateParentState( final TreeItem item ) {
			if ( item != null ) {
				if ( ((TreeNode) item.getData()).isGroupParent() ) {
					int childrenState = computeChildrenState( item );
					item.setChecked( (childrenState & 1) != 0 );
					item.setGrayed( (childrenState & 3) == 3 );
				}
				updateParentState( item.getParentItem() );
			}
		}

		@Override
		public boolean setChecked( Object element, boolean state ) {
			// super returns false when the element has no item in the tree, and then no cascade
			// runs. Otherwise a programmatic check cascades exactly like a click, but check-state
			// listeners are not notified.
			if ( super.setChecked( element, state ) ) {
				updateCheckedElement( element );
				return true;
			}
			return false;
		}
	}

	/**
	 * The page name is the class's simple name.
	 */
	public SelectDocumentsWizardPage() {
		super( SelectDocumentsWizardPage.class.getSimpleName() );

		setTitle( localizer.getString( titleResourceId ) );
		setDescription( localizer.getString( descriptionResourceId ) );
	}

	/**
	 * Must run before createControl, because createTreeViewer reads these three fields when it
	 * builds the viewer.
	 */
	public void init( ITreeContentProvider contentProvider, ILabelProvider labelProvider, Object input ) {
		this.contentProvider = contentProvider;
		this.labelProvider = labelProvider;
		this.input = input;
	}

	@Override
	public void createControl( Composite parent ) {
		rootComposite = new Composite( parent, SWT.NONE );
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		rootComposite.setLayout( gl );

		setControl( rootComposite );

		treeViewer = createTreeViewer( rootComposite );

		GridData gd = new GridData( GridData.FILL_BOTH );
		treeViewer.getTree().setLayoutData( gd );

		createButtonBar( rootComposite );

		// Runs last, so the viewer already has its providers and input when default checks are
		// applied.
		initCheckedDocuments();
	}

	@Override
	public void dispose() {
		rootComposite.dispose();
		super.dispose();
	}

	/**
	 * Keeps only checked entry-based nodes whose entry is a SignatureCollection, in the order the
	 * viewer returns checked elements; other checked nodes add nothing.
	 */
	public List<SignatureCollection> getSelection() {
		List<SignatureCollection> result = new ArrayList<SignatureCollection>();
		for ( Object object : treeViewer.getCheckedElements() ) {
			if ( object instanceof EntryBasedNode ) {
				Wrapper entry = ((EntryBasedNode) object).getEntry();
				if ( entry instanceof SignatureCollection ) {
					result.add( (SignatureCollection) entry );
				}
			}
		}
		return result;
	}

	protected CheckboxTreeViewer createTreeViewer( Composite parent ) {
		treeViewer = new CheckedDocumentTreeViewer( parent, SWT.BORDER );
		treeViewer.setContentProvider( contentProvider );
		treeViewer.setLabelProvider( labelProvider );
		// Keeps page completeness in step with user clicks. setChecked and the button actions do
		// not fire this listener, so those paths call updatePageComplete directly.
		treeViewer.addCheckStateListener( new ICheckStateListener() {
			public void checkStateChanged( CheckStateChangedEvent event ) {
				updatePageComplete();
			}
		} );
		// Input is set only after both providers, because JFace needs a content provider before it
		// can take an input.
		treeViewer.setInput( input );
		return treeViewer;
	}

	protected Composite createButtonBar( Composite parent ) {
		Composite composite = new Composite( parent, SWT.RIGHT );
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout( layout );
		composite.setFont( parent.getFont() );
		GridData data = new GridData( GridData.HORIZONTAL_ALIGN_END | GridData.GRAB_HORIZONTAL );
		data.grabExcessHorizontalSpace = true;
		composite.setLayoutData( data );

		Button selectAll = new Button( composite, SWT.PUSH );
		selectAll.setText( localizer.getString( selectAllResourceId ) );
		selectAll.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected( SelectionEvent e ) {
				// setSubtreeChecked bypasses the setChecked override, so no cascade or parent
				// recalculation runs; grays are cleared by hand on the next line, since every item
				// is now checked.
				for ( TreeItem item : treeViewer.getTree().getItems() ) {
					treeViewer.setSubtreeChecked( item.getData(), true );
				}
				treeViewer.setGrayedElements( new Object[]{} );
				treeViewer.expandAll();
				updatePageComplete();
			}
		} );

		Button deselectAll = new Button( composite, SWT.PUSH );
		deselectAll.setText( localizer.getString( deselectAllResourceId ) );
		deselectAll.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected( SelectionEvent e ) {
				// Unchecks every element; no cascade is needed because nothing stays checked
				// anywhere.
				treeViewer.setCheckedElements( new Object[]{} );
				treeViewer.setGrayedElements( new Object[]{} );
				updatePageComplete();
			}
		} );

		return composite;
	}

	/**
	 * Checks file nodes, and folder nodes other than signature folders, among the given elements.
	 * Each goes through the setChecked override, so a group-parent node also cascades to its
	 * children.
	 */
	private void checkDefaultItems( final Object[] elements ) {
		for ( Object element : elements ) {
			//noinspection ConstantConditions
			if ( element instanceof FileNode ||
					(element instanceof FolderNode &&
							((FolderNode) element).getFolderType() != FolderNode.FolderType.SIGNATURE_FOLDER) ) {
				treeViewer.setChecked( element, true );
			}
		}
	}

	private void initCheckedDocuments() {
		// Only root elements are considered, fetched from the content provider with null rather
		// than the viewer input; deeper items get checked only through cascades.
		checkDefaultItems( ((ITreeContentProvider) treeViewer.getContentProvider()).getElements( null ) );
		updatePageComplete();
	}

	private void updatePageComplete() {
		// The page is complete once at least one element is checked, and this includes a grayed,
		// partly checked group parent.
		setPageComplete( false );
		Object[] checkedElements = treeViewer.getCheckedElements();
		if ( checkedElements != null && checkedElements.length > 0 ) {
			setPageComplete( true );
		}
	}
}
