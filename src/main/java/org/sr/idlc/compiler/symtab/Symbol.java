/*
 * Base of every entry in the symbol tree: an integer kind code, a name, and the tree node under
 * which SymbolTree placed it. The constants are the kind codes, used both for tree entries such as
 * classes, methods and parameters and for basic types such as int or long, so one type field can
 * hold either kind.
 */
package org.sr.idlc.compiler.symtab;

import org.sr.idlc.compiler.util.TreeNode;

public class Symbol
{
    public int                  type;
    public String               name;
    /**
     * Set by SymbolTree when the symbol is added; lookups start from this node and walk parent
     * links.
     */
    public TreeNode<Symbol>     node;
    
    
    public Symbol(int type) 
    {
        this.type = type;
    }
    
    
    public Symbol(int type, String name) 
    {
        this.type = type;
        this.name = name;
    }    
    
    
    public String getName()
    {
        return name;
    }
    

    /**
     * Wildcard accepted by SymbolTree's search methods; it is negative, so no listed kind code
     * equals it.
     */
    public static final int ANY                 = -1;
    public static final int VARIABLE            = -2;
    public static final int PACKAGE             = 0;
    public static final int IMPORT              = 1;
    public static final int MODIFIERS           = 2;
    public static final int BASICTYPE           = 3;
    public static final int CLASS               = 4;
    public static final int INTERFACE           = 5;
    public static final int CLASSMEMBER         = 6;
    public static final int CLASSMETHOD         = 7;
    public static final int CLASSCONSTRUCTOR    = 8;
    public static final int PARAMETER           = 9;
    public static final int LOCALVARIABLE       = 10;
    public static final int BLOCK               = 11;
    public static final int NUMERICAL           = 12;
    public static final int HEXNUMERICAL        = 13;
    public static final int CHARLITERAL         = 14;
    public static final int STRINGLITERAL       = 15;
    public static final int OBJECT              = 16;
    public static final int VOID                = 17;
    public static final int BOOLEAN             = 18;
    public static final int BYTE                = 19;
    public static final int CHAR                = 20;
    public static final int INT                 = 21;
    public static final int LONG                = 22;
    public static final int ARRAY               = 23;
    public static final int THIS                = 24;
    public static final int NULL                = 25;
    public static final int STRING              = 26;
    public static final int UNICODE             = 27;
    public static final int FLOAT               = 28;
    public static final int SHORT               = 29;    
}
