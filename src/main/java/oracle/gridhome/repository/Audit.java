/*
 * Declares the fields of one audit record as getter and setter pairs. AuditFactory builds, stores,
 * updates, queries and deletes objects of this type.
 */
package oracle.gridhome.repository;

import java.util.Date;
import java.util.Map;

/**
 * One audit record: the operation run, on which entity, by whom, from which node and client, with
 * its command line, arguments, exit value and end time.
 */
public interface Audit extends Store {

  /**
   * There is no setter for the id, so callers only read it. AuditFactory.fetch(int) and
   * delete(int) look records up by this number.
   */
  public int getId();

  public String getOperation();

  public void setOperation(String operation);

  public String getEntity();

  public void setEntity(String entity);

  public Map<String, String> getCliArgs();

  public void setCliArgs(Map<String, String> map);

  public String getCli();

  public void setCli(String cli);

  public String getUser();

  public void setUser(String user);

  public String getNodeName();

  public void setNodeName(String nodeName);

  public String getClient();

  public void setClient(String client);

  public String getExitValue();

  public void setExitValue(String exitValue);

  public Date getDateEnd();

  public void setDateEnd(Date dateEnd);
}
