/*
 * Identifies an indirect object by an object number plus a generation number, with value equality,
 * a hash, an ordering and a text form such as "12 0 R", so keys can serve in hash maps and sorted
 * collections. The names are crossed: field a and method b() hold the object number, while field b
 * and method a() hold the generation.
 */
package lt.meltelix.adoc.org.apache.pdfbox.g.a;

import lt.meltelix.adoc.org.apache.pdfbox.a.k;

// key of an indirect object: object number and generation number
public class a implements Comparable {
    // object number
    private long a;
    // generation number
    private long b;

    public a(k reference) {
        this(reference.b().a(), reference.e().a());
    }

    public a(long objectNum, long genNum) {
        this.b(objectNum);
        this.a(genNum);
    }

    public boolean equals(Object obj) {
        if (obj instanceof a && ((a)obj).b() == this.b() && ((a)obj).a() == this.a()) {
            return true;
        } else {
            return false;
        }
    }

    // generation number
    public long a() {
        return this.b;
    }

    // object number
    public long b() {
        return this.a;
    }

    public int hashCode() {
        // Sums the two numbers before truncating to int, so keys 1 2 and 2 1 share a hash, though
        // equals still tells them apart.
        return (int)(this.a + this.b);
    }

    public void a(long generation) {
        this.b = generation;
    }

    public void b(long objectNumber) {
        this.a = objectNumber;
    }

    public String toString() {
        return "" + this.b() + " " + this.a() + " R";
    }

    // orders by object number, then by generation number
    public int a(a otherKey) {
        if(this.b() < otherKey.b()) {
            return -1;
        } else if(this.b() > otherKey.b()) {
            return 1;
        } else if(this.a() < otherKey.a()) {
            return -1;
        } else {
            return this.a() > otherKey.a()?1:0;
        }
    }

    public int compareTo(Object value) {
        // Any argument that is not an a fails here with ClassCastException.
        a otherKey = (a)value;
        return this.a(otherKey);
    }
}
