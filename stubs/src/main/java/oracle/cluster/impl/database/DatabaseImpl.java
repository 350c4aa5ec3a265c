package oracle.cluster.impl.database;

import oracle.cluster.database.DatabaseException;

/**
 * Stand-in for the cluster software's database implementation, for its name check: a database
 * name starts with a letter, holds only letters, digits, '_', '$' and '#', and is at most 30
 * characters long (8 for the DB_NAME part when isDBName is true).
 */
public class DatabaseImpl
{
    public static void validateName(String name, boolean isDBName) throws DatabaseException
    {
        int max = isDBName ? 8 : 30;
        if (name == null || name.isEmpty() || name.length() > max
            || !Character.isLetter(name.charAt(0)) || !name.matches("[A-Za-z0-9_$#]+"))
        {
            throw new DatabaseException("invalid database name: " + name);
        }
    }
}
