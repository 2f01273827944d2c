/*
 * Empty abstract class with no members; being abstract, it cannot be instantiated directly.
 */
package lib.module.flashcards;

public abstract class FlashCardsAttrs {
}
