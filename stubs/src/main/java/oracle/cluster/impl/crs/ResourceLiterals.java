package oracle.cluster.impl.crs;

/**
 * Stand-in for the cluster software's resource literals: the separators and the names of the
 * management database and listener that the project composes names and paths from; toString
 * gives the literal.
 */
public enum ResourceLiterals
{
    AT("@"),
    PLUS("+"),
    STAR("*"),
    PATHSEP("/"),
    LINESEP(System.getProperty("line.separator")),
    MGMTDB_INST_NAME("-MGMTDB"),
    MGMTLSNR("MGMTLSNR");

    private final String m_literal;

    ResourceLiterals(String literal)
    {
        m_literal = literal;
    }

    @Override
    public String toString()
    {
        return m_literal;
    }
}
