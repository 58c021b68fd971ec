package ez.store.authenticate.ejb.session.service;

import ez.store.authenticate.ejb.entity.PosToken;

import java.util.List;

/**
 * POS token contract, keyed by location and account or by session. getTokenBySessionId returns a List,
 * so one session can have several tokens. releaseToken takes the token entity, not its id.
 */
public interface IPosTokenService extends IBaseAuthenticateService {

    /**
     * Get all posToken information
     *
     * @param locationId
     * @param accountId
     * @return
     */
    public List<PosToken> getAllToken(Long locationId, Long accountId);

    /**
     * Get posToken information by sessionId
     *
     * @param sessionId
     * @return
     */
    public List<PosToken> getTokenBySessionId(Long sessionId);

    /**
     * Add posToken information
     *
     * @param posToken
     * @return
     */
    public PosToken addNewToken(PosToken posToken);

    /**
     * Release posToken
     *
     * @param posToken
     */
    public void releaseToken(PosToken posToken);

    /**
     * Get posToken information by Id
     *
     * @param tokenId
     * @return
     */
    public PosToken getById(Long tokenId);
}
