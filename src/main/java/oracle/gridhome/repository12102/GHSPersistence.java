/*
 * Supplies the persistence unit name, plus the JDBC and EclipseLink properties, in the shape
 * RepositoryFactory.getInstance takes. Each call to getPersistenceProperties reads the settings
 * afresh, so a changed setting applies to the next repository built.
 */
package oracle.gridhome.repository12102;

import java.io.File;
import java.util.Properties;

import oracle.cluster.stub.Settings;

/**
 * Name and properties of the 12.1.0.2 repository's persistence unit. Its tables lie in the same
 * management database as the current repository's (settings jdbc.url, else the file database
 * ghsrepos under the data directory), reached with the same user and password.
 */
public class GHSPersistence {

  private static final String PERSISTENCE_NAME = "GHSPersistence12102";

  public static String getPersistenceName() {
    return PERSISTENCE_NAME;
  }

  public static Properties getPersistenceProperties() {
    // The data directory defaults to the state directory. With neither data.dir nor jdbc.url set,
    // the URL is jdbc:h2:file: followed by that directory's absolute path joined with ghsrepos.
    String dataDir = Settings.get("data.dir", Settings.stateDir().getPath());
    String url = Settings.get("jdbc.url",
      "jdbc:h2:file:" + new File(dataDir, "ghsrepos").getAbsolutePath());
    Properties props = new Properties();
    props.setProperty("javax.persistence.jdbc.driver", "org.h2.Driver");
    props.setProperty("javax.persistence.jdbc.url", url);
    props.setProperty("javax.persistence.jdbc.user", Settings.get("jdbc.user", "sa"));
    props.setProperty("javax.persistence.jdbc.password", getDBSchemaPassword());
    // Existing tables are extended rather than dropped, so opening an old database keeps its rows.
    // The output mode applies the DDL to the database directly rather than writing a script.
    props.setProperty("eclipselink.ddl-generation", "create-or-extend-tables");
    props.setProperty("eclipselink.ddl-generation.output-mode", "database");
    props.setProperty("eclipselink.logging.level", Settings.get("jdbc.log.level", "OFF"));
    return props;
  }

  /**
   * The password of the schema that holds the repository: the management database password of the
   * settings (jdbc.password).
   */
  public static String getDBSchemaPassword() {
    return Settings.get("jdbc.password", "");
  }
}
