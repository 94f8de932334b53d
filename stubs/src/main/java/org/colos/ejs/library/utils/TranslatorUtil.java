// Stand-in for the simulation library's translator tool, which is not rebuilt: it does nothing.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
