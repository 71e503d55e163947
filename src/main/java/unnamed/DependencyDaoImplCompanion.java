package unnamed;

/** DependencyDaoImpl's companion: the DAO needs no type converters, so it holds nothing. */
public final class DependencyDaoImplCompanion {
}
