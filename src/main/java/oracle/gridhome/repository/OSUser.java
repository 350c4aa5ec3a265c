/*
 * Declares a stored OS user account with a name, a built-in flag, assigned roles and an email
 * address; every accessor except toString can raise OSUserException.
 */
package oracle.gridhome.repository;

public interface OSUser extends Store {

  public String getUserName()
    throws OSUserException;

  public void setUserName(String userName)
    throws OSUserException;

  public void setBuiltIn(boolean isBuiltIn)
    throws OSUserException;

  public boolean isBuiltIn()
      throws OSUserException;

  public java.util.List<Role> getRoles()
    throws OSUserException;

  public void setRoles(java.util.List<Role> roles)
    throws OSUserException;

  public String getEmailAddress()
    throws OSUserException;

  public void setEmailAddress(String emailAddr)
    throws OSUserException;

  public String toString();

}
