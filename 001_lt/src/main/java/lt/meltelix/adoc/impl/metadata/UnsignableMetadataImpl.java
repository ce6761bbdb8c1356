/*
 * Presents the unsignable metadata of every unsignable package in one packaging as a single view.
 * Each collection is a PackagingCollection that lists its entries by asking every package for the
 * matching per-package collection through entriesOf, and it names a default package and drops
 * packages that become empty. Single entries such as technical environment and handling are found
 * by scanning the packages in order and returning the first one present. An empty metadata tree
 * built from the packaging's container is consulted only to decide which optional event-history
 * collections exist. The constructor must set packaging and root before it builds the inner
 * objects, because they read both.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.packaging.PackageEntries;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.AgentMetadata;
import lt.meltelix.adoc.metadata.AppendixMetadataEntry;
import lt.meltelix.adoc.metadata.AttachmentMetadataEntry;
import lt.meltelix.adoc.metadata.ChangeMetadataEntry;
import lt.meltelix.adoc.metadata.DescriptionMetadata;
import lt.meltelix.adoc.metadata.EventHistoryMetadata;
import lt.meltelix.adoc.metadata.ExecutionMetadataEntry;
import lt.meltelix.adoc.metadata.HandlingMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.MetadataEntry;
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
import lt.meltelix.adoc.packaging.UnsignablePackage;

public final class UnsignableMetadataImpl implements UnsignableMetadata {
	/**
	 * Binds PackagedMetadataCollection to this object's packaging; each anonymous subclass
	 * supplies only entriesOf, which picks the per-package collection to read.
	 */
	abstract class PackagingCollection<E extends MetadataEntry<UnsignablePackage>> extends PackagedMetadataCollection<UnsignablePackage, E> {
		@Override
		Iterable<UnsignablePackage> packages() {
			// Every unsignable package in the packaging; these are the packages this collection
			// spans.
			return packaging.getUnsignables();
		}
		UnsignablePackage defaultPackage() {
			// The default target package comes from packaging.getUnsignable; the custom metadata
			// collection overrides this.
			return packaging.getUnsignable();
		}
		/**
		 * Delegates to packaging.removeUnsignable, which drops the package once it is empty.
		 */
		boolean dropPackageIfEmpty(UnsignablePackage pkg) {
			return packaging.removeUnsignable(pkg);
		}
	}

	/**
	 * The source of every package that the collections and lookups read; it is assigned first in
	 * the constructor.
	 */
	private PackageEntries packaging;
	/**
	 * An empty template tree with no owner; only EventHistoryMetadataImpl reads it, to learn which
	 * optional event collections are available.
	 */
	private AbstractMetadataContainer root;
	private EventHistoryMetadataImpl eventHistory;
	private AgentMetadataImpl agent;
	private DescriptionMetadataImpl description;
	/**
	 * Built last in the constructor with its own defaultPackage rule, unlike the other
	 * collections.
	 */
	private PackagingCollection<UnsignableCustomMetadataEntry> customMetadata;
	
	/**
	 * Exposes each event kind as a collection over the same kind in every package; optional kinds
	 * may be null.
	 */
	class EventHistoryMetadataImpl implements EventHistoryMetadata {
		private PackagingCollection<SendingMetadataEntry> sending;
		private PackagingCollection<ReclassificationMetadataEntry> reclassification;
		private PackagingCollection<RelocationMetadataEntry> relocation;
		private PackagingCollection<ChangeMetadataEntry> change;
		private PackagingCollection<TransformationMetadataEntry> transformation;
		private PackagingCollection<ReasonedEventMetadataEntry> disposal;
		private PackagingCollection<ReasonedEventMetadataEntry> restoration;
		private PackagingCollection<ResolutionMetadataEntry> resolution;
		private PackagingCollection<ExecutionMetadataEntry> execution;
		private PackagingCollection<PostponementMetadataEntry> postponement;

		@Override
		public MetadataCollection<SendingMetadataEntry> getSendingMetadata() {
			return sending;
		}
		@Override
		public MetadataCollection<ReclassificationMetadataEntry> getReclassificationMetadata() {
			return reclassification;
		}
		@Override
		public MetadataCollection<RelocationMetadataEntry> getRelocationMetadata() {
			return relocation;
		}
		@Override
		public MetadataCollection<ChangeMetadataEntry> getChangeMetadata() {
			return change;
		}
		@Override
		public MetadataCollection<TransformationMetadataEntry> getTransformationMetadata() {
			return transformation;
		}
		@Override
		public MetadataCollection<ReasonedEventMetadataEntry> getDisposalMetadata() {
			return disposal;
		}
		@Override
		public MetadataCollection<ReasonedEventMetadataEntry> getRestorationMetadata() {
			return restoration;
		}
		@Override
		public MetadataCollection<ResolutionMetadataEntry> getResolutionMetadata() {
			return resolution;
		}
		@Override
		public MetadataCollection<ExecutionMetadataEntry> getExecutionMetadata() {
			return execution;
		}
		@Override
		public MetadataCollection<PostponementMetadataEntry> getPostponementMetadata() {
			return postponement;
		}

		/**
		 * This reads root, so it must be constructed after root is assigned, as the outer
		 * constructor does.
		 */
		EventHistoryMetadataImpl() {
			EventHistoryMetadata m = root.getEventHistoryMetadata();
			sending = new PackagingCollection<SendingMetadataEntry>() {
				MetadataCollection<SendingMetadataEntry> entriesOf(UnsignablePackage pkg) {
					return pkg.getUnsignableMetadata().getEventHistoryMetadata().getSendingMetadata();
				}
			};
			// Reclassification, relocation and disposal are created only when the template tree
			// provides them; otherwise the field stays null and its getter returns null.
			if (m.getReclassificationMetadata() != null) {
				reclassification = new PackagingCollection<ReclassificationMetadataEntry>() {
					MetadataCollection<ReclassificationMetadataEntry> entriesOf(UnsignablePackage pkg) {
						return pkg.getUnsignableMetadata().getEventHistoryMetadata().getReclassificationMetadata();
					}
				};
			}
			if (m.getRelocationMetadata() != null) {
				relocation = new PackagingCollection<RelocationMetadataEntry>() {
					MetadataCollection<RelocationMetadataEntry> entriesOf(UnsignablePackage pkg) {
						return pkg.getUnsignableMetadata().getEventHistoryMetadata().getRelocationMetadata();
					}
				};
			}
			change = new PackagingCollection<ChangeMetadataEntry>() {
				MetadataCollection<ChangeMetadataEntry> entriesOf(UnsignablePackage pkg) {
					return pkg.getUnsignableMetadata().getEventHistoryMetadata().getChangeMetadata();
				}
			};
			transformation = new PackagingCollection<TransformationMetadataEntry>() {
				MetadataCollection<TransformationMetadataEntry> entriesOf(UnsignablePackage pkg) {
					return pkg.getUnsignableMetadata().getEventHistoryMetadata().getTransformationMetadata();
				}
			};
			if (m.getDisposalMetadata() != null) {
				disposal = new PackagingCollection<ReasonedEventMetadataEntry>() {
					MetadataCollection<ReasonedEventMetadataEntry> entriesOf(UnsignablePackage pkg) {
						return pkg.getUnsignableMetadata().getEventHistoryMetadata().getDisposalMetadata();
					}
				};
			}
			// Restoration and disposal hold the same entry type but read different per-package
			// collections.
			restoration = new PackagingCollection<ReasonedEventMetadataEntry>() {
				MetadataCollection<ReasonedEventMetadataEntry> entriesOf(UnsignablePackage pkg) {
					return pkg.getUnsignableMetadata().getEventHistoryMetadata().getRestorationMetadata();
				}
			};
			resolution = new PackagingCollection<ResolutionMetadataEntry>() {
				MetadataCollection<ResolutionMetadataEntry> entriesOf(UnsignablePackage pkg) {
					return pkg.getUnsignableMetadata().getEventHistoryMetadata().getResolutionMetadata();
				}
			};
			execution = new PackagingCollection<ExecutionMetadataEntry>() {
				MetadataCollection<ExecutionMetadataEntry> entriesOf(UnsignablePackage pkg) {
					return pkg.getUnsignableMetadata().getEventHistoryMetadata().getExecutionMetadata();
				}
			};
			postponement = new PackagingCollection<PostponementMetadataEntry>() {
				MetadataCollection<PostponementMetadataEntry> entriesOf(UnsignablePackage pkg) {
					return pkg.getUnsignableMetadata().getEventHistoryMetadata().getPostponementMetadata();
				}
			};
		}
	}

	/**
	 * Exposes responsibility entries gathered from every package's agent metadata.
	 */
	class AgentMetadataImpl implements AgentMetadata {
		private PackagingCollection<ResponsibilityMetadataEntry> responsibility;

		@Override
		public MetadataCollection<ResponsibilityMetadataEntry> getResponsibilityMetadata() {
			return responsibility;
		}

		AgentMetadataImpl() {
			responsibility = new PackagingCollection<ResponsibilityMetadataEntry>() {
				MetadataCollection<ResponsibilityMetadataEntry> entriesOf(UnsignablePackage pkg) {
					return pkg.getUnsignableMetadata().getAgentMetadata().getResponsibilityMetadata();
				}
			};
		}
	}

	/**
	 * Exposes appendix and attachment entries gathered from every package's description metadata.
	 */
	class DescriptionMetadataImpl implements DescriptionMetadata {
		private PackagingCollection<AppendixMetadataEntry> appendix;
		private PackagingCollection<AttachmentMetadataEntry> attachment;

		@Override
		public MetadataCollection<AppendixMetadataEntry> getAppendixMetadata() {
			return appendix;
		}
		@Override
		public MetadataCollection<AttachmentMetadataEntry> getAttachmentMetadata() {
			return attachment;
		}

		DescriptionMetadataImpl() {
			appendix = new PackagingCollection<AppendixMetadataEntry>() {
				MetadataCollection<AppendixMetadataEntry> entriesOf(UnsignablePackage pkg) {
					return pkg.getUnsignableMetadata().getDescriptionMetadata().getAppendixMetadata();
				}
			};
			attachment = new PackagingCollection<AttachmentMetadataEntry>() {
				MetadataCollection<AttachmentMetadataEntry> entriesOf(UnsignablePackage pkg) {
					return pkg.getUnsignableMetadata().getDescriptionMetadata().getAttachmentMetadata();
				}
			};
		}
	}

	public UnsignableMetadataImpl(final PackageEntries packaging) {
		this.packaging = packaging;
		// The template is created empty from the packaging's container and wrapped with no owner;
		// it serves only as a guide to the available collections.
		root = MetadataFactory.createUnsignable(packaging.getContainer()).createEmpty().wrap((UnsignableMetadataEntry)null);
		// Must follow the root assignment, since EventHistoryMetadataImpl reads root in its
		// constructor.
		eventHistory = new EventHistoryMetadataImpl();
		agent = new AgentMetadataImpl();
		description = new DescriptionMetadataImpl();

		customMetadata = new PackagingCollection<UnsignableCustomMetadataEntry>() {
			MetadataCollection<UnsignableCustomMetadataEntry> entriesOf(UnsignablePackage pkg) {
				return pkg.getUnsignableMetadata().getCustomMetadata();
			}
			// prefers a package that has no custom metadata yet
			@Override
			UnsignablePackage defaultPackage() {
				for (UnsignablePackage pkg : packaging.getUnsignables()) {
					UnsignableMetadata m = pkg.getUnsignableMetadata();
					if (m.getCustomMetadata().isEmpty()) return pkg;
				}
				return packaging.getUnsignables().getRoot();
			}
		};
	}

	@Override
	public TechnicalEnvironmentMetadataEntry getTechnicalEnvironmentMetadata() {
		return getTechnicalEnvironmentMetadata(false);
	}

	@Override
	public TechnicalEnvironmentMetadataEntry getTechnicalEnvironmentMetadata(boolean includeDefault) {
		// Each package is asked without its default, so a real entry in any package wins; only
		// when none exists and includeDefault is true does the default package supply its default
		// entry. With includeDefault false and no entries, the result is null.
		for (UnsignablePackage pkg : packaging.getUnsignables()) {
			TechnicalEnvironmentMetadataEntry r = pkg.getUnsignableMetadata().getTechnicalEnvironmentMetadata(false);
			if (r != null) return r;
		}
		return includeDefault ? packaging.getUnsignable().getUnsignableMetadata().getTechnicalEnvironmentMetadata(true) : null;
	}

	@Override
	public HandlingMetadataEntry getHandlingMetadata(boolean includeDefault) {
		// Uses the same first-found scan and default fallback as getTechnicalEnvironmentMetadata,
		// applied to handling metadata.
		for (UnsignablePackage pkg : packaging.getUnsignables()) {
			HandlingMetadataEntry r = pkg.getUnsignableMetadata().getHandlingMetadata(false);
			if (r != null) return r;
		}
		return includeDefault ? packaging.getUnsignable().getUnsignableMetadata().getHandlingMetadata(true) : null;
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
		return customMetadata;
	}
}
