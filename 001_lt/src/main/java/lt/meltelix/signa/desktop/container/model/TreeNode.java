/*
 * Base node of the container tree, holding a type, a group-parent flag, an optional drop handler
 * and a child list, and keeping each child's parent link in step with that list.
 */
package lt.meltelix.signa.desktop.container.model;

import java.util.List;

import org.eclipse.swt.dnd.Transfer;

public abstract class TreeNode
{
	public enum Type
	{
		FILE, METADATA, SIGNATURE, FOLDER
	}

	public interface TransferDataHandler
	{
		Transfer[] getSupportedTransfers();

		boolean transfer(Transfer element, Object data);
	}

	private TreeNode parent;
	private final Type type;
	private final boolean groupParent;
	private final TransferDataHandler transferHandler;
	private List<TreeNode> children;

	protected TreeNode(final Type type, final boolean groupParent, final List<TreeNode> children, final TransferDataHandler transferHandler)
	{
		this.type = type;
		this.groupParent = groupParent;
		this.transferHandler = transferHandler;
		// Routing through setChildren means children passed to the constructor get their parent
		// set and are checked for another owner.
		setChildren(children);
	}

	public TreeNode getParent()
	{
		return parent;
	}

	public Type getType()
	{
		return type;
	}

	public boolean hasChildren()
	{
		if (children != null) return children.size() > 0;

		return false;
	}

	public List<TreeNode> getChildren()
	{
		// An empty list is returned as null, so callers test for null rather than for isEmpty.
		return (children != null && children.size() > 0) ? children : null;
	}

	public void setChildren(final List<TreeNode> children)
	{
		if (children != null)
		{
			for (final TreeNode child : children)
			{
				// Re-setting a child under the same parent is allowed, but adopting one that
				// belongs to a different parent throws.
				if (child.parent != null && child.parent != this) throw new RuntimeException("Item already has another parent");

				child.parent = this;
			}
		}

		this.children = children;
	}

	public boolean canTransferData()
	{
		return this.transferHandler != null;
	}

	public Transfer[] getSupportedTransfers()
	{
		return transferHandler != null ? transferHandler.getSupportedTransfers() : null;
	}

	public boolean transferData(final Transfer transfer, final Object data)
	{
		// Without a handler this returns false and never touches the data.
		return this.transferHandler != null && transferHandler.transfer(transfer, data);
	}

	public boolean isGroupParent()
	{
		return groupParent;
	}

}
