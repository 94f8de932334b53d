// Stand-in for the simulation library's resource loader (not the library itself): an ordered
// list of places where the stand-in looks for a resource, then the class path.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<String>();

  public static void addSearchPath(String path) { searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  /** Finds name ("./a.html", "/a/b.gif") in the search paths in order, then on the class path. */
  public static URL getResource(String name) {
    String relative = name.replaceFirst("^\\.?/", "");
    for (String path : searchPaths) {
      URL url = find(path, relative);
      if (url != null) return url;
    }
    return find("/", relative);
  }

  /** A path is "/" (the class path), a URL base or a folder. */
  private static URL find(String path, String relative) {
    try {
      if (path.equals("/")) return ResourceLoader.class.getResource("/" + relative);
      if (!path.contains(":")) {
        File file = new File(path.isEmpty() ? "." : path, relative);
        return file.isFile() ? file.toURI().toURL() : null;
      }
      URL url = new URL(new URL(path.endsWith("/") ? path : path + "/"), relative.replace(" ", "%20"));
      url.openStream().close();
      return url;
    } catch (IOException exc) { return null; }
  }
}
