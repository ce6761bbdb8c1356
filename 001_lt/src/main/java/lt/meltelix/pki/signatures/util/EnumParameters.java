/*
 * Holds parameters keyed by enum constant names: create rewrites and checks the keys of a source
 * map, and the getters read values back by a constant's name, returning the given default when
 * absent.
 */
package lt.meltelix.pki.signatures.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import lt.meltelix.pki.signatures.api.lookup.LookupMap;

/**
 * Map with enum names as keys (string).
 */
public class EnumParameters extends HashMap<String, Object>
    implements LookupMap
{
  private static final Pattern DASH_OR_DOT_PATTERN = Pattern.compile("[.-]");

  public EnumParameters()
  {
    super();
  }

  private EnumParameters(Map<String, ?> m)
  {
    super(m);
  }

  public static EnumParameters of(Class<? extends Enum> enumClass, Map<String, ?> map)
  {
    return create(enumClass, map, true, true);
  }

  public static EnumParameters create(Class<? extends Enum> enumClass,
      Map<String, ?> map, boolean checkKeys, boolean replaceKeyChars)
  {
    if (replaceKeyChars)
    {
      Map<String, Object> newMap = new HashMap<>();
      for (Map.Entry<String, ?> entry : map.entrySet())
      {
        String key = entry.getKey();
        // Keys are upper-cased, then each dot or dash becomes an underscore, so "hash.algo-id"
        // becomes "HASH_ALGO_ID"; when two keys normalize alike, the one iterated last keeps its
        // value.
        key = key.toUpperCase();
        key = DASH_OR_DOT_PATTERN.matcher(key).replaceAll("_");
        newMap.put(key, entry.getValue());
      }
      map = newMap;
    }

    if (checkKeys)
    {
      for (Map.Entry<String, ?> entry : map.entrySet())
      {
        // Enum.valueOf throws IllegalArgumentException for a name with no matching constant, so
        // one unknown key rejects the whole map.
        String key = entry.getKey();
        // check that enum instance exists
        Enum.valueOf(enumClass, key);
      }
    }

    return new EnumParameters(map);
  }

  public EnumParameters copy()
  {
    return (EnumParameters) super.clone();
  }

  public String getString(Enum<?> attr, String defVal)
  {
    Object s = get(attr.name());
    return s != null ? s.toString() : defVal;
  }

  public Boolean getBoolean(Enum<?> attr, Boolean defVal)
  {
    Object s = get(attr.name());
    if (s != null)
    {
      if (s instanceof Boolean)
        return (Boolean) s;
      // Values that are not Booleans are parsed from their text, so only "true" in any letter case
      // yields true.
      return Boolean.valueOf(s.toString());
    }
    return defVal;
  }

  @Override
  public Object clone()
  {
    // copy calls HashMap's own clone, so this override does not recurse.
    return this.copy();
  }
}
