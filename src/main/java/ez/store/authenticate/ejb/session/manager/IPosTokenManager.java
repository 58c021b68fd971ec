package ez.store.authenticate.ejb.session.manager;

import ez.store.authenticate.ejb.entity.PosToken;

import java.util.List;

public interface IPosTokenManager extends IBaseAuthenticateManager {

    /**
     *
     * @param locationId
     * @param accountId
     * @return a list of pos's token
     */
    List<PosToken> getAllToken(Long locationId, Long accountId);

    /**
     *
     * @param sessionId
     * @return List<PosToken>
     */
    List<PosToken> getTokenBySessionId(Long sessionId);

    /**
     *
     * @param token
     * @return new token object
     */
    PosToken addNewToken(PosToken token);

    /**
     * release  token.
     * @param token 
     */
    void releaseToken(PosToken token);
    
    /**
     * Looks up a single token by its Long id. getTokenBySessionId returns a list instead, so one
     * session can yield several tokens.
     */
    PosToken getById(Long id);
}
