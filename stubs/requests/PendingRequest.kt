// Stand-in for the second SDK's pending request (a placement request held until the mediation manager can run it) that merged m_2 kind 3 hands on.
package requests

class PendingRequest
