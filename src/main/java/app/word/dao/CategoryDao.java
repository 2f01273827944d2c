package app.word.dao;

/** The DAO that BaseLearnedQuery implements; nothing in the code names its members. */
public interface CategoryDao {
}
