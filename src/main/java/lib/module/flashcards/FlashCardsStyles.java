/*
 * Holds 20 non-final int ids that run consecutively from 2132082999 at FlashCards to 2132083018 at
 * FlashCards_Regular_20. The fields are sorted by name as text, which puts each suffix family
 * together.
 */
package lib.module.flashcards;

public abstract class FlashCardsStyles {
    public static int FlashCards = 2132082999;
    public static int FlashCards_Bold = 2132083000;
    public static int FlashCards_Bold_12 = 2132083001;
    public static int FlashCards_Bold_14 = 2132083002;
    public static int FlashCards_Bold_17 = 2132083003;
    public static int FlashCards_Bold_20 = 2132083004;
    public static int FlashCards_Bold_24 = 2132083005;
    public static int FlashCards_Bold_32 = 2132083006;
    /**
     * Text sorting places Bold_8 after Bold_32, so its value, 2132083007, is the highest of the
     * Bold group, not the lowest.
     */
    public static int FlashCards_Bold_8 = 2132083007;
    public static int FlashCards_Dialog = 2132083008;
    public static int FlashCards_Light = 2132083009;
    public static int FlashCards_Light_14 = 2132083010;
    public static int FlashCards_Light_16 = 2132083011;
    public static int FlashCards_Medium = 2132083012;
    public static int FlashCards_Medium_20 = 2132083013;
    public static int FlashCards_Medium_24 = 2132083014;
    public static int FlashCards_Regular = 2132083015;
    public static int FlashCards_Regular_12 = 2132083016;
    public static int FlashCards_Regular_14 = 2132083017;
    public static int FlashCards_Regular_20 = 2132083018;
}
