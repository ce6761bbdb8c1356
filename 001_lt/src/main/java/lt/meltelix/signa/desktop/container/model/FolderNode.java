package lt.meltelix.signa.desktop.container.model;

/**
 * Group node for the appendixes, attachments, signable metadata or signatures of a container. Its
 * name is the resource key of its label; two folders of the same type are equal, so a rebuilt tree
 * can be matched against an old one.
 */
public class FolderNode extends TreeNode
{
	public enum FolderType
	{
		APPENDIX_FOLDER, ATTACHMENT_FOLDER, SIGNABLE_METADATA_FOLDER, SIGNATURE_FOLDER
	}

	private final FolderType folderType;

	public FolderNode(final FolderType folderType)
	{
		this(folderType, null);
	}

	/**
	 * A non-null handler makes the folder accept drops and pastes.
	 */
	public FolderNode(final FolderType folderType, final TransferDataHandler transferHandler)
	{
		// A group parent with null children. The handler decides whether it accepts transfers.
		super(Type.FOLDER, true, null, transferHandler);

		this.folderType = folderType;
	}

	public FolderType getFolderType()
	{
		return folderType;
	}

	public String getName()
	{
		// The enum constant name, e.g. "APPENDIX_FOLDER", is the resource key of the label.
		return folderType.name();
	}

	@Override
	public String toString()
	{
		return getName();
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// Only the type counts, so a rebuilt folder with another transfer handler still equals the
		// old one.
		return folderType == ((FolderNode) o).folderType;
	}

	@Override
	public int hashCode()
	{
		return folderType.hashCode();
	}
}
