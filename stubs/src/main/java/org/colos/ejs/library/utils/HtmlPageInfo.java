// Stand-in for the simulation library's HTML page record (not the library itself).
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title;
  private final String file;

  public HtmlPageInfo(LocaleItem localeItem, String title, String file) {
    this.localeItem = localeItem;
    this.title = title;
    this.file = file;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
  public String getTitle() { return title; }
  public String getFile() { return file; }
}
