/*
 * Abstract checked exception that carries an optional detail string beside its message; getDetail
 * returns an empty string when no detail was given.
 */
package fr.pcsoft.wdjava.framework.exception;

public abstract class DetailedException extends Exception {
  private String m_Detail = null;

  public DetailedException(String p_Message) {
    super(p_Message);
  }

  public DetailedException(String p_Message, String p_Detail) {
    super(p_Message);
    m_Detail = p_Detail;
  }

  public String getDetail() {
    return (m_Detail != null) ? m_Detail : "";
  }

}
