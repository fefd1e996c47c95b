/*
 * Base for symbols that have a type: it links to another TypedSym describing that type, marks
 * arrays, and holds the size, offset and assembly alias later used to address the value. Basic
 * types such as int are themselves TypedSym instances whose type code and size come from
 * SymbolTree's type table. The static sizeToScope maps a byte size to the operand-size keyword
 * used in those aliases.
 */
package org.sr.idlc.compiler.sym;

import org.sr.idlc.compiler.symtab.Symbol;

public class TypedSym extends Symbol
{
    /**
     * Stays null until setModifiers is called, and the four is- methods at the end need it set
     * first.
     */
    private ModifiersSym    modifiers;
    /**
     * Describes this symbol's type; the basic type entries in SymbolTree leave it null.
     */
    public TypedSym         typesym;
    public boolean          array;
    public int              size;
    public int              offset;
    public String           alias;
    
    
    public TypedSym(int type)
    {
        super(type);
    }

    
    public TypedSym(int type, int size)
    {
        super(type);
        this.size = size;
    }

    
    public TypedSym(int type, String name, int size)
    {
        super(type);
        this.name = name;
        this.size = size;
    }

    
    public TypedSym(int type, String name, TypedSym typesym)
    {
        super(type);
        this.name = name;
        this.typesym = typesym;
    }


    /**
     * Any type code other than the class code counts as basic, including method and parameter
     * codes.
     */
    public boolean isBasicType() 
    { 
        return type != Symbol.CLASS;
    }

    
    public void setModifiers(ModifiersSym modifs) 
    { 
        modifiers = modifs; 
    } 


    public void setType(TypedSym type) 
    { 
        this.typesym = type;
    } 

    
    /**
     * The cast throws ClassCastException unless the symbol is a TypedSym.
     */
    public void setType(Symbol type) 
    { 
        this.typesym = (TypedSym)type;
    }
    

    /**
     * Type codes not listed, such as short, float or string, give null.
     */
    @Override
    public String toString()
    {
        String name = null;

        switch (this.type) {
            case Symbol.CHAR:
                name = "char";
                break;
            case Symbol.BYTE:
                name = "byte";
                break;
            case Symbol.BOOLEAN:
                name = "boolean";
                break;
            case Symbol.VOID:
                name = "void";
                break;
            case Symbol.INT:
                name = "int";
                break;
            case Symbol.LONG:
                name = "long";
                break;
            case Symbol.CLASS:
                name = this.name;
                break;
        }

        return name;
    }    

    
    /**
     * Size 0, as for void, gets the same keyword as 4; any size not listed gives null.
     */
    public static String sizeToScope(int size)
    {
        String scope = null;

        switch (size) {
            case 1:
                scope = "byte ";
                break;
            case 2:
                scope = "word ";
                break;
            case 4:
            case 0:
                scope = "dword ";
                break;
            case 8:
                scope = "qword ";
                break;
        } 

        return scope;
    }
    

    /**
     * Equal type codes match and names are ignored; ClassSym overrides this for classes.
     */
    public boolean compareTo(TypedSym sym) throws Exception
    {
        if (this.type == sym.type) {
            return true;
        }
        return false;
    }    
    
    
    /**
     * Copies name, type link, size, alias and offset; the array flag and modifiers are not copied,
     * so the clone has array false and no modifiers.
     */
    @Override
    public TypedSym clone()
    {
        TypedSym tsym = new TypedSym(type, name, typesym);
        tsym.size = size;
        tsym.alias = alias;
        tsym.offset = offset;
        return tsym;
    }

    
    public TypedSym getTypeSymbol() 
    {
        return typesym;
    }

	public boolean isAbstract() { return modifiers.isAbstract(); }
	public boolean isNative() { return modifiers.isNative(); }
	public boolean isSigned() { return modifiers.isSigned(); }
	public boolean isConst() { return modifiers.isConst(); }
}
