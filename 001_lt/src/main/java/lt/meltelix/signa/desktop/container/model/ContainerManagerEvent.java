/*
 * Event that a ContainerManager source raises to report a document load, a status change or a
 * content update, together with the wrapped items it concerns.
 */
package lt.meltelix.signa.desktop.container.model;

import java.util.Collection;
import java.util.EventObject;

import lt.meltelix.adoc.document.Wrapper;

public class ContainerManagerEvent extends EventObject
{
	public static enum Type
	{
		DOCUMENT_LOAD,
		STATUS_CHANGE,
		CONTENT_UPDATE
	}

	private final Type type;
	private final Collection<Wrapper<?>> updatedItems;

	public ContainerManagerEvent(final ContainerManager source, final Type type, final Collection<Wrapper<?>> updatedItems)
	{
		super(source);
		this.type = type;
		// The collection is stored as passed, not copied, so getUpdatedItems returns the caller's
		// own instance, which may also be null.
		this.updatedItems = updatedItems;
	}

	public Type getType()
	{
		return type;
	}

	public Collection<Wrapper<?>> getUpdatedItems()
	{
		return updatedItems;
	}

}
