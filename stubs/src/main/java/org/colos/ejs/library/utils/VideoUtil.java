// Stand-in for the simulation library's video tool, which is not rebuilt: it does nothing.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
