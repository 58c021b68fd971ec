package ez.store.authenticate.dto;

import ez.store.authenticate.ejb.entity.vo.ViewUserAccount;

import java.io.Serializable;
import java.util.List;

/**
 * What a login hands back: the user that matched and the use case keys it holds.
 */
public class AuthenticationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ViewUserAccount viewUserAccount;

	private List<String> useCaseKeyList;

	public ViewUserAccount getViewUserAccount() {
		return viewUserAccount;
	}

	public void setViewUserAccount(ViewUserAccount viewUserAccount) {
		this.viewUserAccount = viewUserAccount;
	}

	public List<String> getUseCaseKeyList() {
		return useCaseKeyList;
	}

	public void setUseCaseKeyList(List<String> useCaseKeyList) {
		this.useCaseKeyList = useCaseKeyList;
	}
}
