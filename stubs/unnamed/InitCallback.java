// Stand-in for the in-house ad/mediation SDK's init callback type (no file of it is in the project):
// AppContextHolder.init(context, callback) takes one and calls none of its members.
package unnamed;

public interface InitCallback {
}
