package lt.meltelix.pki.signatures.validation.core;

import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.LazyIterator;

/**
 * A Collection of {@link X509Certificate}. But instead of storing certificates in one collection,
 * this class supports certificate collections nesting. This feature allows to keep certificates
 * from adjacent collections in one class.
 * <p>
 * Supports effective search lookup by subject unique attribute
 * (subject by default) and by public key digest.
 */
public class CertificateCollection implements Collection {

   /**
    * Certificates added directly to this collection; stays null until the first certificate or
    * plain collection is added.
    */
   private Collection<X509Certificate> certificates;
   /**
    * Nested collections are held by reference, not copied, so later changes to a child show up in
    * this collection.
    */
   private List<CertificateCollection> children;

   /**
    * Lazy index of the own certificates keyed by subject name string; built on the first principal
    * lookup and dropped when a plain collection is added to a non-empty list.
    */
   private Map<String, Collection<X509Certificate>> byPrincipal;
   private Map<String, Collection<X509Certificate>> byKeyHash;


   /**
    * Creates empty certificate collection
    */
   public CertificateCollection() {}


   /**
    * Creates certificate collection with given list of certificates.
    *
    * @param certificates Certificates list
    */
   public CertificateCollection(Collection<X509Certificate> certificates) {
      if (certificates != null)
         addAll(certificates);
   }


   /**
    * Creates certificate collection from two certificate lists
    *
    * @param certificates Certificate list
    * @param certs2       Certificate list
    */
   public CertificateCollection(Collection<X509Certificate> certificates, Collection<X509Certificate> certs2) {
      if (certificates != null)
         addAll(certificates);
      if (certs2 != null)
         addAll(certs2);
   }


   /**
    * Find all collection certificates matching given subject principal.
    *
    * @param issuerPrincipal Subject principal
    * @return Collection with certificates
    */
   public CertificateCollection selectByPrincipal(X500Principal issuerPrincipal) {
      // Results go into a fresh collection, and child results are added as nested collections
      // rather than copied.
      CertificateCollection matches = new CertificateCollection();

      // self collection
      if (byPrincipal != null)
         addByPrincipal(issuerPrincipal, matches);
      else if (certificates != null)
         byPrincipal = indexByPrincipal(certificates, issuerPrincipal, matches);

      if (children != null)
         for (CertificateCollection child : children)
            matches.addAll(child.selectByPrincipal(issuerPrincipal));

      return matches;
   }


   /**
    * Find all collection certificates, which has public key equal to given key (by base64 encoded digest)..
    *
    * @param keyDigest Digest of a certificate public key in Base64 string representation
    * @return Collection with certificates
    */
   public CertificateCollection selectByKeyHash(String keyDigest) {
      CertificateCollection matches = new CertificateCollection();

      // self collection
      if (byKeyHash != null)
         addByKeyHash(keyDigest, matches);
      else if (this.certificates != null)
         byKeyHash = indexByKeyHash(certificates, keyDigest, matches);

      if (children != null)
         for (CertificateCollection child : children)
            matches.addAll(child.selectByKeyHash(keyDigest));

      return matches;
   }


   //-----  Certificate index by principal string methods -------

   /**
    * Add certificates from index to given collection
    */
   private boolean addByPrincipal(X500Principal principal, Collection<X509Certificate> toCollection) {
      // The index key is the canonical name string, which agrees with X500Principal.equals used
      // by the first indexing pass.
      Collection<X509Certificate> list = byPrincipal.get(principal.getName(X500Principal.CANONICAL));
      if (list != null) {
         toCollection.addAll(list);
         return true;
      }

      return false;
   }


   /**
    * Build index by principal for given certificates.
    * And also select certificates, which matches given principal.
    */
   private static Map<String, Collection<X509Certificate>> indexByPrincipal(Collection<X509Certificate> certificates,
                                                                            X500Principal principal,
                                                                            CertificateCollection matches) {
      Map<String, Collection<X509Certificate>> byPrincipal = new HashMap<>();

      for (X509Certificate c : certificates) {
         X500Principal pr = c.getSubjectX500Principal();

         // Several certificates can share one subject, so each key maps to a list.
         Collection<X509Certificate> inList = byPrincipal.computeIfAbsent(pr.getName(X500Principal.CANONICAL), k -> new ArrayList<>());
         inList.add(c);

         if (pr.equals(principal))
            matches.addCertificate(c);
      }
      return byPrincipal;
   }



   //-----  Certificate index by public key hash-------

   /**
    * Add certificates from index to given collection
    */
   private boolean addByKeyHash(String keyDigest, Collection<X509Certificate> toCollection) {
      Collection<X509Certificate> list = byKeyHash.get(keyDigest);
      if (list != null) {
         toCollection.addAll(list);
         return true;
      }

      return false;
   }


   /**
    * Build index by public key hash for given certificates.
    * And also select certificates, which matches given public key.
    */
   private static Map<String, Collection<X509Certificate>> indexByKeyHash(Collection<X509Certificate> certificates,
                                                                          String keyDigest,
                                                                          CertificateCollection matches) {
      Map<String, Collection<X509Certificate>> byKeyHash = new HashMap<>();

      for (X509Certificate c : certificates) {
         String kh = DataUtils.toBase64(publicKeyDigest(c));

         Collection<X509Certificate> inList = byKeyHash.computeIfAbsent(kh, k -> new ArrayList<>());
         inList.add(c);

         // Matches compare the Base64 text of the SHA-1 digest, so the caller must pass the same
         // encoding.
         if (kh.equals(keyDigest))
            matches.addCertificate(c);
      }
      return byKeyHash;
   }



   private static byte[] publicKeyDigest(X509Certificate cert) {
      try {
         // SHA-1 over the raw public key gives a stable lookup key for certificates that share a
         // key; any failure becomes an unchecked exception.
         return MessageDigest.getInstance(DigestAlgorithm.SHA_1.getJcaName()).digest(X509CertificateUtils.getRawPublicKey(cert));

      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }


   /**
    * Return the number of certificates in this collection and nested collections.
    *
    * @return Number of certificates
    */
   @Override
   public int size() {
      // Counts own certificates plus every nested collection, recursively; a child added twice is
      // counted twice.
      int s = 0;
      if (certificates != null)
         s = certificates.size();

      if (children != null)
         for (CertificateCollection c : children)
            s += c.size();

      return s;
   }


   /**
    * Is the collection empty.
    *
    * @return TRUE if collection has no certificates
    */
   @Override
   public boolean isEmpty() {
      // A collection that holds only empty children is still empty.
      if (certificates != null && !certificates.isEmpty())
         return false;

      if (children != null) {
         for (CertificateCollection child : children)
            if (!child.isEmpty())
               return false;
      }

      return true;
   }


   /**
    * Checks if collection contains given certificate, or data equal certificate.
    *
    * @param o Certificate object
    * @return true if certificate exists in collection
    */
   @Override
   public boolean contains(Object o) {
      if (o instanceof X509Certificate) {
         X509Certificate cert = (X509Certificate) o;

         // by instance - first
         for (Iterator<X509Certificate> it = iterator(); it.hasNext(); )
            if (it.next() == cert)
               return true;

         // by data - second
         return containsEquivalent(cert);
      }

      return false;
   }


   private boolean containsEquivalent(X509Certificate cert) {
      if (certificates != null) {
         // With an index present, only certificates from the matching bucket are compared instead
         // of the whole list; the principal index is preferred over the key hash index.
         Collection<X509Certificate> equivCandidates = certificates;

         if (byPrincipal != null) {
            // build temporary index if has principal index
            equivCandidates = new ArrayList<>();
            addByPrincipal(cert.getSubjectX500Principal(), equivCandidates);

         } else if (byKeyHash != null) {
            // build temporary index if has key hash index
            equivCandidates = new ArrayList<>();
            addByKeyHash(DataUtils.toBase64(publicKeyDigest(cert)), equivCandidates);
         }

         // actually check
         for (X509Certificate c : equivCandidates)
            if (X509CertificateUtils.isCertEqual(c, cert))
               return true;
      }

      if (children != null)
         for (CertificateCollection child : children)
            if (child.containsEquivalent(cert))
               return true;

      return false;
   }


   /**
    * Iterator for collection and nested collections.
    *
    * @return Iterator<X509Certificate>
    */
   @Override
   public Iterator<X509Certificate> iterator() {
      return new CertificateIterator();
   }


   /**
    * Copy all certificates into array.
    */
   @Override
   public Object[] toArray() {
      // The array's runtime type is X509Certificate[], so callers may cast it.
      Object[] result = new X509Certificate[size()];

      copyInto(result);

      return result;
   }


   /**
    * Copy all certificate pointers into array.
    */
   @Override
   public Object[] toArray(Object[] a) {
      Object[] r = a;

      int size = size();
      // This follows the Collection.toArray contract: the given array is reused when it is large
      // enough, otherwise a new array of the same component type is allocated.
      if (a.length < size)
         r = (a.getClass() == Object[].class)
               ? new Object[size]
               : (Object[]) Array.newInstance(a
               .getClass().getComponentType(), size);

      copyInto(r);

      // As the contract requires, the slot right after the last element is set to null when the
      // array is larger.
      if (r.length > size)
         r[size] = null;

      return r;
   }


   private void copyInto(Object[] destination) {
      int i = 0;
      // Assumes the destination holds at least size() slots; the size and the iteration must
      // agree.
      for (Iterator<X509Certificate> it = iterator(); it.hasNext(); )
         destination[i++] = it.next();
   }


   // add certificate to "self" collection
   public boolean addCertificate(X509Certificate cert) {
      // Any index that already exists is kept up to date incrementally, so it is not rebuilt.
      if (certificates == null)
         certificates = new ArrayList<>();

      if (certificates.add(cert)) {
         if (byPrincipal != null) {
            String pr = cert.getSubjectX500Principal().getName(X500Principal.CANONICAL);

            Collection<X509Certificate> inList = byPrincipal.computeIfAbsent(pr, k -> new ArrayList<>());
            inList.add(cert);
         }

         if (byKeyHash != null) {
            String kh = DataUtils.toBase64(publicKeyDigest(cert));

            Collection<X509Certificate> inList = byKeyHash.computeIfAbsent(kh, k -> new ArrayList<>());
            inList.add(cert);
         }

         return true;
      }
      return false;
   }


   /**
    * This operation not supported on collection.
    */
   @Override
   public boolean remove(Object o) {
      throw new UnsupportedOperationException();
   }


   /**
    * This operation not supported on collection.
    */
   @Override
   public boolean containsAll(Collection c) {
      throw new UnsupportedOperationException();
   }


   /**
    * Adds the specified collection.
    * If added collection is pure Collection&lt;X509Certificate&gt; - it's copied directly into "self" collection.
    * But if added type is CertificateCollection - it's added as new nested collection.
    * <p>
    * This feature allows to effectively add big certificate lists.
    */
   @Override
   public boolean addAll(Collection c) {
      boolean result = false;

      // An empty argument is ignored, so empty collections never become children.
      if (!c.isEmpty()) {
         if (c instanceof CertificateCollection) {
            if (children == null)
               children = new ArrayList<>();
            // The argument is stored by reference, so adding a collection to itself would make
            // size() and iteration recurse without end.
            result = children.add((CertificateCollection) c);

         } else {
            if (certificates == null)
               certificates = new ArrayList<>();
            else {
               // Indexes over the existing certificates would miss the new ones, so they are
               // dropped and rebuilt on the next lookup; when the list is created fresh here, no
               // index can exist yet.
               byPrincipal = null;
               byKeyHash = null;
            }
            result = certificates.addAll(c);
         }
      }

      return result;
   }


   /**
    * This operation not supported on collection.
    */
   @Override
   public boolean removeAll(Collection c) {
      throw new UnsupportedOperationException();
   }


   /**
    * This operation not supported on collection.
    */
   @Override
   public boolean retainAll(Collection c) {
      throw new UnsupportedOperationException();
   }


   /**
    * This operation not supported on collection.
    */
   @Override
   public void clear() {
      throw new UnsupportedOperationException();
   }


   /**
    * Adds a certificate to the "self" collection.
    */
   @Override
   public boolean add(Object o) {
      // Non-certificate arguments throw ClassCastException.
      return addCertificate((X509Certificate) o);
   }



   /**
    * Walks the own certificates first and then each child in order, skipping empty children.
    */
   private class CertificateIterator extends LazyIterator<X509Certificate> {

      /**
       * Position in children; -1 means no child has been started yet.
       */
      private int index = -1;

      private CertificateIterator() {
         if (certificates != null)
            delegate = certificates.iterator();
         else
            advance();
      }

      @Override
      protected boolean advance() {
         if (children != null) {
            while (++index < children.size()) {
               delegate = children.get(index).iterator();
               if (delegate.hasNext())
                  return true;
            }
         }

         return false;
      }
   }
}
