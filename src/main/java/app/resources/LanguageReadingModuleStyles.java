/*
 * Lists int handles for the LanguageReadingModule style entries. Every name after the base adds an
 * underscore-separated suffix, and the values are consecutive in declaration order.
 */
package app.resources;

public abstract class LanguageReadingModuleStyles {
    public static int LanguageReadingModule = 2132083022;
    public static int LanguageReadingModule_AlertDialog = 2132083023;
    public static int LanguageReadingModule_Body = 2132083024;
    public static int LanguageReadingModule_Body2 = 2132083025;
    public static int LanguageReadingModule_Caption = 2132083026;
    public static int LanguageReadingModule_H1 = 2132083027;
    public static int LanguageReadingModule_H2 = 2132083028;
    public static int LanguageReadingModule_H3 = 2132083029;
}
