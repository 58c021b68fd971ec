package ez.store.authenticate.dto;

import java.io.Serializable;

public class AuthenticationDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
