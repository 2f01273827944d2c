package dao;

/**
 * The chat messages of word_database (chat_table); no query is called yet.
 */
public interface ChatDao {
}
