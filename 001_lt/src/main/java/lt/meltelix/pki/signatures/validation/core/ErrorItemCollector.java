/*
 * Stages error items per enum key in two maps until they are flushed. Flushing moves primary items
 * into the inherited errors and secondary items into its warnings, then drops the key, so a second
 * flush of it adds nothing.
 */
package lt.meltelix.pki.signatures.validation.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.meltelix.pki.signatures.validation.ErrorItem;

public class ErrorItemCollector<E extends Enum> extends ValidationErrorList {

   private Map<E, List<ErrorItem>> primaryErrors = new HashMap<>();
   private Map<E, List<ErrorItem>> secondaryErrors = new HashMap<>();



   public final void addPrimaryErrors(E errKey, List<ErrorItem> errList) {
      List<ErrorItem> existing = listFor(errKey, primaryErrors);
      existing.addAll(errList);
   }


   public final void addSecondaryErrors(E errKey, List<ErrorItem> errList) {
      List<ErrorItem> existing = listFor(errKey, secondaryErrors);
      existing.addAll(errList);
   }


   public final void flushKey(E errKey) {
      List<ErrorItem> list = primaryErrors.get(errKey);
      if (list != null)
         addErrors(list);

      primaryErrors.remove(errKey);


      list = secondaryErrors.get(errKey);
      if (list != null)
         addWarnings(list);

      secondaryErrors.remove(errKey);
   }


   /**
    * Reads the HashMap values, so items of different keys are reported in no fixed order; empty
    * lists are skipped.
    */
   public final void flushAll() {
      for (List<ErrorItem> list : primaryErrors.values())
         if (list != null && !list.isEmpty())
            addErrors(list);

      primaryErrors.clear();


      for (List<ErrorItem> list : secondaryErrors.values())
         if (list != null && !list.isEmpty())
            addWarnings(list);

      secondaryErrors.clear();
   }


   private List<ErrorItem> listFor(E errKey, Map<E, List<ErrorItem>> errors) {
      // Creates the list on first use of a key, so later calls append to it.
      return errors.computeIfAbsent(errKey, k -> new ArrayList<>());
   }

}
