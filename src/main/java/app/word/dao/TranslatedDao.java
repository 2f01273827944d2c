package app.word.dao;

/** The DAO that BaseWordQuery implements; nothing in the code names its members. */
public interface TranslatedDao {
}
