package hook;

/**
 * Marks a class that holds static replacement methods (see
 * cn.org.dalrifen.compliancelib.annotation.AsmMethodReplace): a bytecode step rewrites calls to the
 * original methods into calls to these. The delegates declare only static methods, so the type
 * itself has no members.
 */
public interface IDelegate {
}
