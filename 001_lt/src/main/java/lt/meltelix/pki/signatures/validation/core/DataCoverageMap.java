/*
 * Records, for each item, the validation data that covers it, keeping one CoverageInfo per item.
 * Items are wrapped in CoverageKey before use as map keys, and addCoverage keeps the entry with
 * the earliest time. toString regroups the map by CoverageInfo so that each data source is printed
 * with the items it covers.
 */
package lt.meltelix.pki.signatures.validation.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;

/**
 * Tracks which items are covered by which validation data.
 */
public class DataCoverageMap <E> {

   /**
    * E - item
    * CoverageInfo
    * Tracking items covered with different validation data.
    */
   protected Map<CoverageKey<E>, CoverageInfo> coverage;


   public DataCoverageMap() {
      coverage = new HashMap<>();
   }


   public void clear() {
      coverage = new HashMap<>();
   }


   public void addCoverage(E key, CoverageInfo item) {
      CoverageKey<E> coverageKey = new CoverageKey<E>(key);
      CoverageInfo old = coverage.get(coverageKey);

      // Replaces only when the stored entry is later. With a stored time of 10:00, a new item at
      // 09:00 replaces it, while one at 10:00 or 11:00 leaves it in place.
      if (old == null || old.getTime().after(item.getTime()))
         coverage.put(coverageKey, item);
   }


   public void addAllCoverage(Collection<E> set, CoverageInfo item) {
      if (set != null) {
         for (E s : set) {
            addCoverage(s, item);
         }
      }
   }



   public static class CoverageKey <E> {
      private E value;

      protected CoverageKey(E value) {
         this.value = value;
      }

      public final E getValue() {
         return value;
      }


      @Override
      public final boolean equals(Object o) {
         CoverageKey other = ((CoverageKey)o);
         // Compares the wrapped items by reference, so two equal but distinct item objects count
         // as different keys.
         return value == other.getValue();
      }

      @Override
      public final int hashCode() {
         return value.hashCode();
      }

   }



   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();

      // Inverts the map, grouping keys by the CoverageInfo they map to, so each data source is
      // printed once with its list of items.
      Map<CoverageInfo, List<CoverageKey<E>>> tmp = new HashMap<>();

      for (Map.Entry<CoverageKey<E>, CoverageInfo> e : coverage.entrySet()) {
         CoverageKey<E> key = e.getKey();
         CoverageInfo val = e.getValue();

         List<CoverageKey<E>> keys = tmp.get(val);
         if (keys == null) {
            keys = new ArrayList<>();
            tmp.put(val, keys);
         }
         keys.add(key);
      }


      for (Map.Entry<CoverageInfo, List<CoverageKey<E>>> e : tmp.entrySet()) {
         CoverageInfo val = e.getKey();
         List<CoverageKey<E>> keys = e.getValue();

         builder.append(" Data covered by ").append(val.getName()).append(" ")
               .append(ErrorItem.formatDate(val.getTime())).append(":");

         for (CoverageKey<E> key : keys)
            builder.append("\r\n  - ").append(key.toString());

         builder.append("\r\n");
      }

      return builder.toString();
   }


}
