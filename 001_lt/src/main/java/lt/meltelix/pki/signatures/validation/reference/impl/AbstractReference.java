/*
 * Base for reference items that stores the name, origin and three optional dates, and supplies
 * value equality and an aligned one-line text form. Subclasses supply the reference type and enum
 * type, and may override the name and index. toString calls these overridable methods, so its text
 * reflects each subclass's values.
 */
package lt.meltelix.pki.signatures.validation.reference.impl;

import java.util.Date;
import java.util.Objects;

import lt.meltelix.pki.signatures.util.DateUtils;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;
import lt.meltelix.pki.signatures.validation.reference.ReferenceOrigin;

abstract class AbstractReference implements ReferenceItem
{
	protected AbstractReference(String name, ReferenceOrigin origin, Date declaredDate, Date resultCoveredDate, Date sourceCoveredDate)
	{
		this.name = name;
		this.origin = origin;
		this.declaredDate = declaredDate;
		this.resultCoveredDate = resultCoveredDate;
		this.sourceCoveredDate = sourceCoveredDate;
	}
	
	@Override public String getName()
	{
		return name;
	}
	
	@Override public ReferenceOrigin getOrigin()
	{
		return origin;
	}
	
	@Override public Integer getIndex()
	{
		return null;
	}
	
	@Override public final Date getDeclaredDate()
	{
		return declaredDate;
	}
	
	@Override public final Date getResultCoveredDate()
	{
		return resultCoveredDate;
	}
	
	@Override public final Date getSourceCoveredDate()
	{
		return sourceCoveredDate;
	}
	
	@Override public boolean equals(Object other)
	{
		if(this == other) return true;
		
		// Comparing getClass means instances of different classes are never equal. Subclasses
		// check their own fields before calling this.
		if(other == null || getClass() != other.getClass()) return false;
		
		final AbstractReference otherObj = (AbstractReference)other;
		return Objects.equals(name, otherObj.name) && origin == otherObj.origin && Objects.equals(declaredDate, otherObj.declaredDate) && Objects.equals(resultCoveredDate, otherObj.resultCoveredDate) && Objects.equals(sourceCoveredDate, otherObj.sourceCoveredDate);
	}
	
	@Override public int hashCode()
	{
		// origin is left out of the hash, which still agrees with equals, since equal objects have
		// equal names and dates.
		return Objects.hash(name, declaredDate, resultCoveredDate, sourceCoveredDate);
	}
	
	@Override public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append(getReferenceType());
		final Enum type = getType();
		// When no enum type is known, the raw stored name is shown, marked UNKNOWN.
		if(type != null) sb.append(" [").append(type.name());
		else sb.append(" [UNKNOWN (").append(name).append(")");
		final Integer index = getIndex();
		if(index != null) sb.append(" (").append(index).append(")] ");
		else sb.append("] ");
		// Each column is padded to a fixed start offset: 40, 61, 96 and 137. A prefix of 30
		// characters gets 10 spaces before " for ". A negative count appends nothing, so an
		// overlong prefix just pushes the later columns to the right.
		appendPadding(sb, 40 - sb.length()); sb.append(" for ").append(origin).append(", ");
		appendPadding(sb, 61 - sb.length()); sb.append("declared: ").append(DateUtils.format(declaredDate, true)).append(", ");
		appendPadding(sb, 96 - sb.length()); sb.append("result covered: ").append(DateUtils.format(resultCoveredDate, true)).append(", ");
		appendPadding(sb, 137 - sb.length()); sb.append("source covered: ").append(DateUtils.format(sourceCoveredDate, true));
		return sb.toString();
	}
	
	private static void appendPadding(StringBuilder sb, int length)
	{
		for(int n = 0; n < length; n++) sb.append(" ");
	}
	
	private final String name;
	private final ReferenceOrigin origin;
	private final Date declaredDate;
	private final Date resultCoveredDate;
	private final Date sourceCoveredDate;
}
