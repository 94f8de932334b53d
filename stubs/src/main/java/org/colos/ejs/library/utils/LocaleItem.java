// Stand-in for the simulation library's locale item (not the library itself): one shared item
// per name, "_default_" or a language tag that Java knows.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private static final Map<String, LocaleItem> items = new HashMap<String, LocaleItem>();
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /** The item for "_default_" or a known language tag ("es", "en_US"); null for anything else. */
  public static synchronized LocaleItem getLocaleItem(String name) {
    if (!DEFAULT.equals(name)) {
      Locale locale = Locale.forLanguageTag(name.replace('_', '-'));
      if (!Arrays.asList(Locale.getAvailableLocales()).contains(locale)) return null;
    }
    return items.computeIfAbsent(name, LocaleItem::new);
  }

  public boolean isDefaultItem() { return DEFAULT.equals(name); }
}
