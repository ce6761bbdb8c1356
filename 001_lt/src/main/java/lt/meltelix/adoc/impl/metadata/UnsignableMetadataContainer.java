/*
 * Builds the unsignable metadata view of a document: four entry collections for reclassifications,
 * relocations, disposals and responsibilities, plus a use entry for handling data that is created
 * lazily. Each collection's createEntry adds a new XML element, gives it an ID from nextId and
 * wraps it, while its onRemove hook takes the element out of the document again. Once the
 * collections exist, the constructor walks any metadata already present and registers wrappers for
 * the existing elements through addExisting, which adds no new elements. Later additions therefore
 * extend the document, and existing content is reachable through the same collections.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2008.metadata.unsignable.AgentType;
import lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType;
import lt.lorledor.adoc.x2008.metadata.unsignable.EventHistoryType;
import lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType;
import lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilitiesType;
import lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType;
import lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc;
import lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataType;
import lt.lorledor.adoc.x2008.metadata.unsignable.UseType;
import lt.meltelix.adoc.impl.metadata.elements.CaseReference;
import lt.meltelix.adoc.impl.metadata.elements.Reasoned;
import lt.meltelix.adoc.impl.metadata.elements.Storage;
import lt.meltelix.adoc.metadata.HandlingMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.ReasonedEventMetadataEntry;
import lt.meltelix.adoc.metadata.ReclassificationMetadataEntry;
import lt.meltelix.adoc.metadata.RelocationMetadataEntry;
import lt.meltelix.adoc.metadata.ResponsibilityMetadataEntry;
import lt.meltelix.adoc.metadata.TechnicalEnvironmentMetadataEntry;

final class UnsignableMetadataContainer extends
		AbstractMetadataContainer<UnsignableMetadataType, EventHistoryType, DescriptionType> {

	/**
	 * Cached wrapper for the use element; it stays null until the document has one or
	 * getHandlingMetadata(true) creates it.
	 */
	private UseMetadataEntry use;

    public UnsignableMetadataContainer(lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry container, UnsignableMetadataDoc doc) {
        super(container, doc);

        // The collections must be assigned before the loading code below calls addExisting on
        // them.
        reclassifications = new AbstractEntryCollection() {
			ReclassificationMetadataEntry createReclassification() {
				ReclassificationEventType rElement = getDocument().addNewReclassified();
				// Each new element gets an ID from nextId, keyed by its element name, before it is
				// wrapped.
				rElement.setID(nextId(ElementName.reclassified));
				return new ReclassificationMetadataEntryImpl(context, rElement);
			}

			// Casts to BaseEntry and lets the entry detach its own element, instead of searching a
			// list as the responsibility collection does.
			protected void removeEntry(ReclassificationMetadataEntry entry) {
				((BaseEntry<?, ?>) entry).removeFromDom();
			}

			@Override
			MetadataEntry createEntry() {
				return createReclassification();
			}
			
			@Override
			protected void onRemove(Object object) {
				removeEntry((ReclassificationMetadataEntry) object);
			}
		};
		relocations = new AbstractEntryCollection() {
			RelocationMetadataEntry createRelocation() {
				Storage rElement = getDocument().addNewMovedFromLocation();
				rElement.setID(nextId(ElementName.moved));
				return new RelocationMetadataEntryImpl(context, rElement);
			}

			protected void removeEntry(RelocationMetadataEntry entry) {
				((BaseEntry<?, ?>) entry).removeFromDom();
			}

			@Override
			MetadataEntry createEntry() {
				return createRelocation();
			}
			
			@Override
			protected void onRemove(Object object) {
				removeEntry((RelocationMetadataEntry) object);
			}
		};
		disposals = new AbstractEntryCollection() {
			ReasonedEventMetadataEntry createDisposal() {
				Reasoned sElement = getDocument().addNewDisposed();
				sElement.setID(nextId(ElementName.disposed));
				return new ReasonedEventMetadataEntryImpl(context, sElement);
			}

			protected void removeEntry(ReasonedEventMetadataEntry entry) {
				((BaseEntry<?, ?>) entry).removeFromDom();
			}

			@Override
			MetadataEntry createEntry() {
				return createDisposal();
			}
			
			@Override
			protected void onRemove(Object object) {
				removeEntry((ReasonedEventMetadataEntry) object);
			}
		};
		responsibilities = new AbstractEntryCollection() {
			ResponsibilityMetadataEntry createResponsibility() {
				// The agent and the responsibilities wrapper are made once and then reused. On an
				// empty document, the first responsibility creates the metadata, the agent, the
				// wrapper and the responsibility, using three nextId calls for the last three; a
				// second responsibility needs only one call.
				AgentType agent = getOrCreateAgent();
				ResponsibilitiesType responsibilitiesElement = agent
						.getResponsibilities();
				if (responsibilitiesElement == null) {
					responsibilitiesElement = agent.addNewResponsibilities();
					responsibilitiesElement.setID(nextId(ElementName.responsibilities));
				}

				ResponsibilityType responsibility = responsibilitiesElement
						.addNewResponsibility();
				responsibility.setID(nextId(ElementName.responsibility));

				return new ResponsibilityMetadataEntryImpl(context,
						responsibility);
			}

			protected void removeEntry(ResponsibilityMetadataEntry entry) {
				// Walks from the document's metadata down to the responsibility list and removes
				// the wrapped element, so the entry must be a ResponsibilityMetadataEntryImpl.
				document
						.getMetadata()
						.getAgent()
						.getResponsibilities()
						.getResponsibilityList()
						.remove(
								((ResponsibilityMetadataEntryImpl) entry).element);
			}

			protected AgentType getOrCreateAgent() {
				UnsignableMetadataType metadata = getOrCreateMetadata();
				AgentType agent = metadata.getAgent();
				if (agent == null) {
					agent = metadata.addNewAgent();
					agent.setID(nextId(ElementName.agent));
				}
				return agent;
			}

			@Override
			MetadataEntry createEntry() {
				return createResponsibility();
			}
			
			@Override
			protected void onRemove(Object object) {
				removeEntry((ResponsibilityMetadataEntry) object);
			}
		};
		
        // Without a metadata element nothing is loaded, and every collection starts empty.
        UnsignableMetadataType metadata = doc.getMetadata();
        if (metadata != null) {					
			// Reclassifications, relocations and disposals are read only from the event history;
			// when it is absent, those three collections stay empty.
			EventHistoryType eventHistory = metadata.getEventHistory();
			if (eventHistory != null) {
				for (CaseReference reclassification : eventHistory
						.getReclassifiedList()) {
					reclassifications
							.addExisting(new ReclassificationMetadataEntryImpl(
									container, reclassification));
				}
				for (Storage relocation : eventHistory
						.getMovedFromLocationList()) {
					relocations.addExisting(new RelocationMetadataEntryImpl(
							container, relocation));
				}
				for (Reasoned disposal : eventHistory.getDisposedList()) {
					disposals
							.addExisting(new ReasonedEventMetadataEntryImpl(
									container, disposal));
				}
			}
			
			// An existing use element is wrapped now, so getHandlingMetadata returns it instead of
			// adding a second one.
			UseType useElement = metadata.getUse();
			if (useElement != null) {
				this.use = new UseMetadataEntry(container, useElement);
			}

			AgentType agent = metadata.getAgent();
			if (agent != null) {
				// Responsibilities are loaded only when both the agent and its responsibilities
				// wrapper exist.
				ResponsibilitiesType responsibilitiesElement = agent
						.getResponsibilities();
				if (responsibilitiesElement != null) {
					for (ResponsibilityType responsibility : responsibilitiesElement.getResponsibilityList()) {
						responsibilities
							.addExisting(new ResponsibilityMetadataEntryImpl(
									container, responsibility));
					}
				}
			}
        }
    }

    @Override
    public TechnicalEnvironmentMetadataEntry getTechnicalEnvironmentMetadata(boolean create) {
        // Passes create through, so with create false a document without handling data yields null
        // instead of new elements.
        HandlingMetadataEntry handling = getHandlingMetadata(create);
        if(handling != null) {
            return handling.getTechnicalEnvironment(create);
        } else {
            return null;
        }
    }

    @Override
    public HandlingMetadataEntry getHandlingMetadata(boolean create) {
        // With create true an existing use element is reused before a new one is added, and only a
        // newly added element gets an ID.
        if(use == null && create) {
            UnsignableMetadataType metadata =  getOrCreateMetadata();
            UseType eUse = metadata.getUse();
            if(eUse == null) {
                eUse = metadata.addNewUse();
                eUse.setID(nextId(ElementName.use));
            }
            use = new UseMetadataEntry(context, eUse);
        }
        return use;
    }
}
