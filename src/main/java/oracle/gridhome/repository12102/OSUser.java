/*
 * JPA mapping of an OS user row with its built-in flag and its granted roles. Images, series and
 * working copies refer to it as owner, and series also as subscriber.
 */
package oracle.gridhome.repository12102;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;

/**
 * An OS user known to the 12.1.0.2 repository, keyed by the user name, with the roles granted to
 * it.
 */
@Entity
public class OSUser extends Store {

  @Id
  private String userName;

  private boolean builtIn;

  @ManyToMany
  private List<Role> roles = new ArrayList<>();

  public String getUserName()
    throws OSUserException {
    return userName;
  }

  public boolean isBuiltIn()
    throws OSUserException {
    return builtIn;
  }

  /**
   * The roles are read from the repository when first asked for; a failure to read them throws
   * RepositoryException.
   */
  public List<Role> getRoles()
    throws OSUserException, RepositoryException {
    try {
      // Copying the list is what loads a lazily fetched relation, so a provider runtime failure
      // surfaces here. It is rewrapped as a checked RepositoryException.
      return new ArrayList<>(roles);
    }
    catch (RuntimeException e) {
      throw new RepositoryException(e.getMessage(), e);
    }
  }

  @Override
  public String toString() {
    return userName;
  }
}
