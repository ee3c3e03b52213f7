// Stand-in for the layout library's (DivKit) session tracker, renamed package.
package session

class SessionTracker : identity.Identity
