/*
 * Exposes a document's metadata element tree as typed, editable collections grouped into event
 * history, agent, description and custom views. The constructor builds each view once; every view
 * holds AbstractEntryCollection instances whose create() appends a new child element under a
 * parent made on demand (getOrCreateMetadata(), getDocument(), getOrCreateDescription()) and
 * stamps it with nextId() for an ElementName, while onRemove() detaches the element again.
 * Elements already present in document.getMetadata() are wrapped and registered through
 * addExisting() during construction, so views start populated. The five protected collections are
 * left for subclasses to assign and are handed out by the views as they stand.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Appendix;
import lt.meltelix.adoc.impl.metadata.elements.Appendixes;
import lt.meltelix.adoc.impl.metadata.elements.AppendixSection;
import lt.meltelix.adoc.impl.metadata.elements.Change;
import lt.meltelix.adoc.impl.metadata.elements.Custom;
import lt.meltelix.adoc.impl.metadata.elements.DocumentDetails;
import lt.meltelix.adoc.impl.metadata.elements.Dispatch;
import lt.meltelix.adoc.impl.metadata.elements.EventHistory;
import lt.meltelix.adoc.impl.metadata.elements.Executed;
import lt.meltelix.adoc.impl.metadata.elements.Location;
import lt.meltelix.adoc.impl.metadata.elements.MetadataHolder;
import lt.meltelix.adoc.impl.metadata.elements.Postponed;
import lt.meltelix.adoc.impl.metadata.elements.Reasoned;
import lt.meltelix.adoc.impl.metadata.elements.Resolution;
import lt.meltelix.adoc.impl.metadata.elements.TransformedFormat;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.AgentMetadata;
import lt.meltelix.adoc.metadata.AppendixMetadataEntry;
import lt.meltelix.adoc.metadata.AttachmentMetadataEntry;
import lt.meltelix.adoc.metadata.ChangeMetadataEntry;
import lt.meltelix.adoc.metadata.DescriptionMetadata;
import lt.meltelix.adoc.metadata.EventHistoryMetadata;
import lt.meltelix.adoc.metadata.ExecutionMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.PostponementMetadataEntry;
import lt.meltelix.adoc.metadata.ReasonedEventMetadataEntry;
import lt.meltelix.adoc.metadata.ReclassificationMetadataEntry;
import lt.meltelix.adoc.metadata.RelocationMetadataEntry;
import lt.meltelix.adoc.metadata.ResolutionMetadataEntry;
import lt.meltelix.adoc.metadata.ResponsibilityMetadataEntry;
import lt.meltelix.adoc.metadata.SendingMetadataEntry;
import lt.meltelix.adoc.metadata.TechnicalEnvironmentMetadataEntry;
import lt.meltelix.adoc.metadata.TransformationMetadataEntry;
import lt.meltelix.adoc.metadata.UnsignableCustomMetadataEntry;
import lt.meltelix.adoc.metadata.UnsignableMetadata;

/**
 * T is the metadata details element, H its event history element and D its description element;
 * getDocument() and getOrCreateDescription() cast to H and D unchecked, so the element types
 * actually held by the document must match them.
 */
public abstract class AbstractMetadataContainer<T extends DocumentDetails<H, D>, H extends EventHistory, D extends AppendixSection>
		extends MetadataBase<T> implements UnsignableMetadata {

	/*
	 * Sub-collections
	 */
	protected AbstractEntryCollection<ReclassificationMetadataEntry> reclassifications;
	/**
	 * None of these five collections is assigned in this class; EventHistoryMetadataImpl,
	 * AgentMetadataImpl and DescriptionMetadataImpl read the fields at call time, so whatever a
	 * subclass stores here, null included, is what callers receive.
	 */
	protected AbstractEntryCollection<RelocationMetadataEntry> relocations;
	protected AbstractEntryCollection<ReasonedEventMetadataEntry> disposals;
	protected AbstractEntryCollection<ResponsibilityMetadataEntry> responsibilities;
	protected AbstractEntryCollection<AttachmentMetadataEntry> attachments;

	/*
	 * Local containers
	 */
	protected UnsignableMetadataEntry context;
	/**
	 * Built once in the constructor, so each getter below returns the same view instance for the
	 * container's lifetime.
	 */
	private EventHistoryMetadataImpl eventHistory;
	private AgentMetadata agent;
	private DescriptionMetadataImpl description;

	/**
	 * Holds no more than one entry, because create() refuses when the metadata element already has
	 * a custom child.
	 */
	private AbstractEntryCollection<UnsignableCustomMetadataEntry> custom;

	/**
	 * Set only when a location element exists at construction; nothing in this class creates one
	 * later.
	 */
	private LocationEntry location;

	/**
	 * context and document are assigned first because the view constructors and the anonymous
	 * collections read both; if the document has no metadata yet, every view starts empty and
	 * elements appear only when create() is called.
	 */
	public AbstractMetadataContainer(UnsignableMetadataEntry context, MetadataHolder<T> document) {

		this.context = context;
		this.document = document;

		this.eventHistory = new EventHistoryMetadataImpl();
		this.agent = new AgentMetadataImpl();
		this.description = new DescriptionMetadataImpl();
		this.custom = new AbstractEntryCollection<UnsignableCustomMetadataEntry>() {
			@Override
			UnsignableCustomMetadataImpl create() {
				// Goes through getOrCreateMetadata(), so adding custom metadata to a document
				// without a metadata element first produces that element.
				DocumentDetails p = getOrCreateMetadata();
				if (p.getCustom() == null) {
					Custom customElement = p.addNewCustom();
					customElement.setID(nextId(ElementName.custom));
					return new UnsignableCustomMetadataImpl(AbstractMetadataContainer.this.context, customElement);
				}
				// A second add fails even when the existing custom child came from the loaded
				// document rather than from this collection.
				throw new RuntimeException("One metadata file can hold at most one custom metadata entry; "
						+ "use document-level metadata API to add more");
			}

			@Override
			protected void onRemove(UnsignableCustomMetadataEntry entry) {
				// Reads document.getMetadata() directly instead of creating it; an entry can only
				// exist once the metadata element does, so it is present here.
				AbstractMetadataContainer.this.document.getMetadata().unsetCustom();
			}
		};

		// Wraps elements already in the document so that loaded metadata is visible through the
		// same collections that new entries go into.
		DocumentDetails metadata = document.getMetadata();
		if (metadata != null) {
			Location locationElement = metadata.getLocation();
			if (locationElement != null) {
				this.location = new LocationEntry(context, locationElement);
			}

			Custom customElement = metadata.getCustom();
			if (customElement != null) {
				// addExisting() registers the wrapper without calling create(), so no new element
				// is appended and no id is consumed.
				this.custom.addExisting(new UnsignableCustomMetadataImpl(context, customElement));
			}
		}
	}

	@Override
	public TechnicalEnvironmentMetadataEntry getTechnicalEnvironmentMetadata() {
		// Delegates to the overload with false, keeping this getter's behaviour fixed for every
		// caller.
		return getTechnicalEnvironmentMetadata(false);
	}

	@Override
	public EventHistoryMetadata getEventHistoryMetadata() {
		return eventHistory;
	}

	@Override
	public AgentMetadata getAgentMetadata() {
		return agent;
	}

	@Override
	public DescriptionMetadata getDescriptionMetadata() {
		return description;
	}
	
	@Override
	public MetadataCollection<UnsignableCustomMetadataEntry> getCustomMetadata() {
		return custom;
	}
	
	/**
	 * Combines seven collections it builds itself with the reclassification, relocation and
	 * disposal collections taken from the enclosing container.
	 */
	class EventHistoryMetadataImpl implements EventHistoryMetadata {

		private AbstractEntryCollection<SendingMetadataEntry> sendings;
		private AbstractEntryCollection<ChangeMetadataEntry> changes;
		private AbstractEntryCollection<TransformationMetadataEntry> transformations;
		private AbstractEntryCollection<ReasonedEventMetadataEntry> restorations;
		private AbstractEntryCollection<ResolutionMetadataEntry> resolutions;
		private AbstractEntryCollection<ExecutionMetadataEntry> executions;
		private AbstractEntryCollection<PostponementMetadataEntry> postponements;

		EventHistoryMetadataImpl() {

			// Each create() below follows the same path: getDocument() makes sure the event
			// history element exists, a new child of the matching kind is appended, and nextId()
			// gives it an id keyed by that kind's ElementName.
			sendings = new AbstractEntryCollection<SendingMetadataEntry>() {
				@Override
				SendingMetadataEntry create() {
					Dispatch dispatch = getDocument().addNewSent();
					dispatch.setID(nextId(ElementName.sent));
					return new SendingEntry(context, dispatch);
				}

				// The removal handlers cast to BaseEntry, so every entry placed in these
				// collections must be a BaseEntry for removal to work.
				@Override
				protected void onRemove(SendingMetadataEntry entry) {
					((BaseEntry) entry).removeFromDom();
				}
			};

			changes = new AbstractEntryCollection<ChangeMetadataEntry>() {
				@Override
				ChangeMetadataEntry create() {
					Change change = getDocument().addNewChanged();
					change.setID(nextId(ElementName.changed));
					return new ChangeEntry(context, change);
				}

				@Override
				protected void onRemove(ChangeMetadataEntry entry) {
					((BaseEntry) entry).removeFromDom();
				}
			};

			transformations = new AbstractEntryCollection<TransformationMetadataEntry>() {
				@Override
				TransformationMetadataEntry create() {
					TransformedFormat transformed = getDocument().addNewTransformed();
					transformed.setID(nextId(ElementName.transformed));
					return new TransformationMetadataImpl(context, transformed);
				}

				@Override
				protected void onRemove(TransformationMetadataEntry entry) {
					((BaseEntry) entry).removeFromDom();
				}
			};

			restorations = new AbstractEntryCollection<ReasonedEventMetadataEntry>() {
				@Override
				ReasonedEventMetadataEntry create() {
					Reasoned reasoned = getDocument().addNewRestored();
					reasoned.setID(nextId(ElementName.restored));
					return new ReasonedEventMetadataEntryImpl<>(context, reasoned);
				}

				@Override
				protected void onRemove(ReasonedEventMetadataEntry entry) {
					((BaseEntry) entry).removeFromDom();
				}
			};

			resolutions = new AbstractEntryCollection<ResolutionMetadataEntry>() {
				@Override
				ResolutionMetadataEntry create() {
					Resolution resolution = getDocument().addNewResolution();
					resolution.setID(nextId(ElementName.resolution));
					// Unlike the other entries, a resolution receives the enclosing container
					// itself along with the context.
					return new ResolutionMetadataEntryImpl(context, resolution, AbstractMetadataContainer.this);
				}

				@Override
				protected void onRemove(ResolutionMetadataEntry entry) {
					((BaseEntry) entry).removeFromDom();
				}
			};

			executions = new AbstractEntryCollection<ExecutionMetadataEntry>() {
				@Override
				ExecutionMetadataEntry create() {
					Executed executed = getDocument().addNewExecuted();
					executed.setID(nextId(ElementName.executed));
					return new ExecutionEntry(context, executed);
				}

				@Override
				protected void onRemove(ExecutionMetadataEntry entry) {
					((BaseEntry) entry).removeFromDom();
				}
			};

			postponements = new AbstractEntryCollection<PostponementMetadataEntry>() {
				@Override
				PostponementMetadataEntry create() {
					Postponed postponed = getDocument().addNewPostponed();
					postponed.setID(nextId(ElementName.postponed));
					return new PostponementMetadataEntryImpl(context, postponed);
				}

				@Override
				protected void onRemove(PostponementMetadataEntry entry) {
					((BaseEntry) entry).removeFromDom();
				}
			};

			// Existing events are wrapped in the order the element lists return them, one list per
			// kind, so within a collection document order is kept.
			DocumentDetails metadata = document.getMetadata();
			if (metadata != null) {
				EventHistory eventHistory = metadata.getEventHistory();
				if (eventHistory != null) {

					for (Dispatch dispatch : eventHistory.getSentList()) {
						sendings.addExisting(new SendingEntry(context, dispatch));
					}

					for (Change change : eventHistory.getChangedList()) {
						changes.addExisting(new ChangeEntry(context, change));
					}

					for (TransformedFormat transformedFormat : eventHistory.getTransformedList()) {
						transformations.addExisting(new TransformationMetadataImpl(context, transformedFormat));
					}

					for (Reasoned reasoned : eventHistory.getRestoredList()) {
						restorations.addExisting(new ReasonedEventMetadataEntryImpl<>(context, reasoned));
					}

					for (Resolution resolution : eventHistory.getResolutionList()) {
						resolutions
								.addExisting(new ResolutionMetadataEntryImpl(context, resolution, AbstractMetadataContainer.this));
					}

					for (Executed executed : eventHistory.getExecutedList()) {
						executions.addExisting(new ExecutionEntry(context, executed));
					}

					for (Postponed postponed : eventHistory.getPostponedList()) {
						postponements.addExisting(new PostponementMetadataEntryImpl(context, postponed));
					}
				}
			}
		}

		@Override
		public MetadataCollection<SendingMetadataEntry> getSendingMetadata() {
			return sendings;
		}

		@Override
		public MetadataCollection<ReclassificationMetadataEntry> getReclassificationMetadata() {
			// Returns the outer subclass-supplied field rather than a collection owned by this
			// view.
			return reclassifications;
		}

		@Override
		public MetadataCollection<RelocationMetadataEntry> getRelocationMetadata() {
			return relocations;
		}

		@Override
		public MetadataCollection<ChangeMetadataEntry> getChangeMetadata() {
			return changes;
		}

		@Override
		public MetadataCollection<TransformationMetadataEntry> getTransformationMetadata() {
			return transformations;
		}

		@Override
		public MetadataCollection<ReasonedEventMetadataEntry> getDisposalMetadata() {
			return disposals;
		}

		@Override
		public MetadataCollection<ReasonedEventMetadataEntry> getRestorationMetadata() {
			return restorations;
		}

		@Override
		public MetadataCollection<ResolutionMetadataEntry> getResolutionMetadata() {
			return resolutions;
		}

		@Override
		public MetadataCollection<ExecutionMetadataEntry> getExecutionMetadata() {
			return executions;
		}

		@Override
		public MetadataCollection<PostponementMetadataEntry> getPostponementMetadata() {
			return postponements;
		}
	}

	/**
	 * Holds no state; it forwards to the enclosing container's responsibilities field on each
	 * call.
	 */
	class AgentMetadataImpl implements AgentMetadata {

		@Override
		public MetadataCollection<ResponsibilityMetadataEntry> getResponsibilityMetadata() {
			return responsibilities;
		}
	}

	/**
	 * Owns the appendix collection and forwards attachment requests to the enclosing container's
	 * attachments field.
	 */
	class DescriptionMetadataImpl implements DescriptionMetadata {

		private AbstractEntryCollection<AppendixMetadataEntry> appendixes;

		DescriptionMetadataImpl() {

			appendixes = new AbstractEntryCollection<AppendixMetadataEntry>() {
				@Override
				AppendixMetadataEntry create() {
					// Builds parents on demand: for a document with no metadata, the first
					// appendix creates the metadata element (via getOrCreateMetadata()), then the
					// description, the appendixes wrapper and the appendix, with description,
					// appendixes and appendix each taking their own nextId() call.
					AppendixSection descriptionElement = getOrCreateDescription();
					Appendixes appendixesElement = descriptionElement.getAppendixes();
					if (appendixesElement == null) {
						appendixesElement = descriptionElement.addNewAppendixes();
						appendixesElement.setID(nextId(ElementName.appendixes));
					}
					Appendix appendix = appendixesElement.addNewAppendix();
					appendix.setID(nextId(ElementName.appendix));
					return new AppendixEntry<>(context, appendix);
				}

				@Override
				protected void onRemove(AppendixMetadataEntry entry) {
					// Removal takes the appendix out of the appendixes list only; the emptied
					// appendixes and description elements stay in place.
					DocumentDetails details = document.getMetadata();
					// The cast relies on every entry in this collection being an AppendixEntry,
					// which holds for both create() and the load loop below.
					Appendix appendixElement = (Appendix) ((AppendixEntry) entry).element;
					details.getDescription().getAppendixes().getAppendixList().remove(appendixElement);
				}
			};

			// Walks metadata, description and appendixes step by step, stopping quietly at the
			// first missing level, so partial documents load with an empty collection.
			DocumentDetails metadata = document.getMetadata();
			if (metadata != null) {
				AppendixSection descriptionElement = metadata.getDescription();
				if (descriptionElement != null) {
					Appendixes appendixesElement = descriptionElement.getAppendixes();
					if (appendixesElement != null) {
						for (Appendix appendix : appendixesElement.getAppendixList()) {
							appendixes.addExisting(new AppendixEntry<>(context, appendix));
						}
					}
				}
			}
		}

		@Override
		public MetadataCollection<AppendixMetadataEntry> getAppendixMetadata() {
			return appendixes;
		}

		@Override
		public MetadataCollection<AttachmentMetadataEntry> getAttachmentMetadata() {
			return attachments;
		}
	}

	/**
	 * Returns the event history element, creating and numbering it the first time any event entry
	 * is added; later calls reuse it, so it is created once per document.
	 */
	protected H getDocument() {
		DocumentDetails p = getOrCreateMetadata();
		EventHistory eventHistory = p.getEventHistory();
		if (eventHistory == null) {
			eventHistory = p.addNewEventHistory();
			eventHistory.setID(nextId(ElementName.eventHistory));
		}

		return (H) eventHistory;
	}

	/**
	 * Same lazy pattern as getDocument(), producing the description element that holds appendixes.
	 */
	protected D getOrCreateDescription() {
		DocumentDetails p = getOrCreateMetadata();
		AppendixSection description = p.getDescription();
		if (description == null) {
			description = p.addNewDescription();
			description.setID(nextId(ElementName.description));
		}

		return (D) description;
	}

	/**
	 * Keys handed to nextId() so that ids are generated per kind of element, such as sent, changed
	 * or appendix.
	 */
	protected enum ElementName {
		use, techEnv, location, eventHistory, sent, reclassified, moved, changed, transformed, disposed, restored, resolution, executor, executed, postponed, agent, responsibilities, responsibility, description, appendixes, appendix, attachments, attachment, documentCopy, custom
	}
}
