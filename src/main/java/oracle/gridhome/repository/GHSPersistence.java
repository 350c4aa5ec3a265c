/*
 * Builds the settings the server's repository is opened with: H2 driver, connection URL, user,
 * password, schema generation, caching and logging level. Every call returns a new Properties
 * object. RepositoryFactory compares properties by content, so unchanged settings still map to the
 * same repository.
 */
package oracle.gridhome.repository;

import java.io.File;
import java.util.Properties;

import oracle.cluster.stub.Settings;

/**
 * Name and properties of the server's persistence unit. The JDBC URL comes from the settings
 * (jdbc.url); without one the repository is a file database under the data directory.
 */
public class GHSPersistence {

  private static final String PERSISTENCE_NAME = "GHSPersistence";

  public static String getPersistenceName() {
    return PERSISTENCE_NAME;
  }

  public static Properties getPersistenceProperties()
    throws PersistenceException {
    // If data.dir is not set, the state directory's path is used instead.
    String dataDir = Settings.get("data.dir", Settings.stateDir().getPath());
    // Example: with data.dir set to /var/ghs and no jdbc.url, the URL becomes
    // jdbc:h2:file:/var/ghs/ghsrepos.
    String url = Settings.get("jdbc.url",
      "jdbc:h2:file:" + new File(dataDir, "ghsrepos").getAbsolutePath());
    Properties props = new Properties();
    props.setProperty("javax.persistence.jdbc.driver", "org.h2.Driver");
    props.setProperty("javax.persistence.jdbc.url", url);
    props.setProperty("javax.persistence.jdbc.user", Settings.get("jdbc.user", "sa"));
    props.setProperty("javax.persistence.jdbc.password", Settings.get("jdbc.password", ""));
    // EclipseLink creates missing tables and adds missing columns to existing ones without
    // dropping them, so stored rows survive a schema change.
    props.setProperty("eclipselink.ddl-generation", "create-or-extend-tables");
    // The generated DDL runs directly against the connected database rather than being written out
    // as script files.
    props.setProperty("eclipselink.ddl-generation.output-mode", "database");
    // Every call reads the database, so the inverse sides (an image type's images, a role's
    // parents) show what other calls stored.
    props.setProperty("eclipselink.cache.shared.default", "false");
    // MOVE keys its rows by a column named KEY, which H2 otherwise reads as a keyword.
    props.setProperty("eclipselink.jdbc.property.NON_KEYWORDS", "KEY");
    // EclipseLink logging stays OFF unless jdbc.log.level names another level.
    props.setProperty("eclipselink.logging.level", Settings.get("jdbc.log.level", "OFF"));
    return props;
  }

  /**
   * The password of the schema that holds the repository (the upgrade driver's export and import
   * pass it on): the management database password of the settings (jdbc.password).
   */
  public static String getDBSchemaPassword() {
    // Reads the same setting, with the same default, as the connection password above, so the two
    // values always agree.
    return Settings.get("jdbc.password", "");
  }
}
