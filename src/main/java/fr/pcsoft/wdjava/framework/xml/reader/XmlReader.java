/*
 * Declares a contract for reading XML through DOM nodes: a caller configures a path with
 * hierarchy, occurrence and limit options, then tests nodes, moves and reads names and values.
 * Every method except reset may throw XmlException.
 */
package fr.pcsoft.wdjava.framework.xml.reader;

import fr.pcsoft.wdjava.framework.xml.XmlException;

import org.w3c.dom.Node;

public interface XmlReader
{

	void configure( String p_szPath, boolean p_bGoDownHierarchy, int p_nOccurIndex, int p_nOccurNumber, boolean p_bGetAllFields, int p_nGetLimit ) throws XmlException;

	boolean isValid() throws XmlException;

	boolean moveTo( int p_nLine, int p_nCol ) throws XmlException;

	boolean accept( Node p_node ) throws XmlException;

	boolean hasNext() throws XmlException;

	boolean matches( Node p_node ) throws XmlException;

	boolean isEmpty() throws XmlException;

	int getLine() throws XmlException;

	int getColumn() throws XmlException;

	String getName() throws XmlException;

	String getValue() throws XmlException;

	void reset();

}
